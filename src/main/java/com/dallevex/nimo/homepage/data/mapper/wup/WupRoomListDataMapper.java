/*
 * Turns one live-channel list page into a RoomListBean with game name, business type, page control
 * and room beans, and skips rooms already returned earlier. The nested filter both deduplicates by
 * room id and builds each RoomBean. It keeps every id it has seen in a set that persists across
 * map calls on the same mapper, so later pages drop rooms that appeared on earlier ones. reset
 * clears that set; until it is called, previously seen rooms keep being dropped. The stored page
 * size is the page control's size minus the rooms dropped.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.duowan.Nimo.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.homepage.data.mapper.FilterStrategy;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 房间列表数据Mapper
 * 从Wup数据层的LiveChannelListView转换为业务层的RoomListBean
 */
public class WupRoomListDataMapper implements Mapper<LiveChannelListView, RoomListBean> {
    
    /**
     * Holds the seen-id set, so this mapper is stateful: every map call on one instance shares the
     * set until reset.
     */
    private RoomFilterStrategy filterStrategy = new RoomFilterStrategy();
    
    @Override
    public RoomListBean map(LiveChannelListView wupLiveChannelListView) {
        // A bean is returned even for null input, just with no fields set.
        RoomListBean result = new RoomListBean();
        
        if (wupLiveChannelListView != null) {
            List<RoomBean> liveRoomViewList = new ArrayList<>();
            // 设置基本信息
            result.setGameName(wupLiveChannelListView.getGameName());
            result.setBusinessType(wupLiveChannelListView.getBusinessType());
            RoomPageController pageControlView = new RoomPageController();
            // Starts at 0 when the view has no page control, and each dropped room still subtracts
            // one from it, so 2 dropped rooms give -2.
            int roomSize = 0;
            // 设置分页信息
            if (wupLiveChannelListView.getPageControlView() != null) {
                // The size is read from the view's page control but adjusted below before it is
                // stored.
                roomSize = wupLiveChannelListView.getPageControlView().getPageSize();
                pageControlView.setPageIndex(wupLiveChannelListView.getPageControlView().getPageIndex());
                pageControlView.setPageCount(wupLiveChannelListView.getPageControlView().getPageCount());
            }
            
            // 添加房间信息到房间列表，被过滤掉的重复房间不计入分页大小
            for (LiveRoomView liveRoomView : wupLiveChannelListView.getLiveRoomViewList() != null ? wupLiveChannelListView.getLiveRoomViewList() : new ArrayList<LiveRoomView>()) {
                RoomBean room = filterStrategy.filter(liveRoomView);
                if (room != null) {
                    liveRoomViewList.add(room);
                } else {
                    // Each room rejected as a repeat lowers the stored size. With 20 rooms and
                    // page size 20, of which 3 are repeats, the result holds 17 beans and a stored
                    // size of 17.
                    roomSize--;
                }
            }
            // Set only after the loop, once all drops have been counted.
            pageControlView.setPageSize(roomSize);
            result.setPageControlView(pageControlView);
            result.setLiveRoomViewList(liveRoomViewList);
        }
        
        return result;
    }

    /**
     * Empties the seen-id set, so the next map call treats every room as new.
     */
    public void reset() {
        filterStrategy.clear();
    }

    /**
     * 按房间id去重，已出现过的房间返回null
     */
    public static class RoomFilterStrategy implements FilterStrategy<LiveRoomView, RoomBean> {

        /**
         * CopyOnWriteArraySet copies its backing array on each add and scans it on each contains.
         * Lookup cost therefore grows with the number of ids seen since the last clear.
         */
        private Set<Long> cacheMap = new CopyOnWriteArraySet<>();

        @Override
        public RoomBean filter(LiveRoomView liveRoomView) {
            // The first room with a given id wins. Any later view with the same id, in this page
            // or a later one, gets null.
            if (cacheMap.contains(liveRoomView.getId())) {
                return null;
            } else {
                // The id is recorded before the bean is built, so it counts as seen even if
                // building stops partway.
                cacheMap.add(liveRoomView.getId());
                RoomBean roomBean = new RoomBean();
                roomBean.setAiRecommend(liveRoomView.getAiRecommend());
                roomBean.setAnchorAnnouncement(liveRoomView.getAnchorAnnouncement());
                roomBean.setAnchorAvatarUrl(liveRoomView.getAnchorAvatarUrl());
                roomBean.setAnchorCountryCode(liveRoomView.getAnchorCountryCode());
                roomBean.setAnchorId(liveRoomView.getAnchorId());
                roomBean.setAnchorName(liveRoomView.getAnchorName());
                // Unlike the other room mappers in this package, this one also copies the avatar
                // box URL.
                roomBean.setAvatarBoxUrl(liveRoomView.getAvatarBoxUrl());

                // Sub-lists are built as empty lists when the source has none, so this filter
                // never gives a bean a null label or screenshot list.
                List<AnchorLabelBean> anchorLabels = new ArrayList<>();
                if (liveRoomView.getAnchorLabels() != null) {
                    for (AnchorLabelView anchorLabelView : liveRoomView.getAnchorLabels()) {
                        AnchorLabelBean anchorLabel = new AnchorLabelBean();
                        anchorLabel.setAnchorLabelType(anchorLabelView.getAnchorLabelType());
                        anchorLabel.setLabelId(anchorLabelView.getLabelId());
                        anchorLabel.setLabelName(anchorLabelView.getLabelName());
                        anchorLabel.setSort(anchorLabelView.getSort());
                        anchorLabels.add(anchorLabel);
                    }
                }
                roomBean.setAnchorLabels(anchorLabels);
                roomBean.setBusinessType(liveRoomView.getBusinessType());
                List<CoverLabelBean> coverLabelBeans = new ArrayList<>();
                if (liveRoomView.getCoverLabels() != null) {
                    for (CoverLabelView coverLabelView : liveRoomView.getCoverLabels()) {
                        CoverLabelBean coverLabelBean = new CoverLabelBean();
                        coverLabelBean.setColorType(coverLabelView.getColorType());
                        coverLabelBean.setId(coverLabelView.getId());
                        coverLabelBean.setLabelType(coverLabelView.getLabelType());
                        coverLabelBean.setNumber(coverLabelView.getNumber());
                        coverLabelBean.setSort(coverLabelView.getSort());
                        coverLabelBean.setTitle(coverLabelView.getTitle());
                        coverLabelBeans.add(coverLabelBean);
                    }
                }
                roomBean.setCoverLabels(coverLabelBeans);
                roomBean.setEndLiveTime(liveRoomView.getEndLiveTime());
                roomBean.setFanCount(liveRoomView.getFanCount());
                roomBean.setFollow(liveRoomView.getIsFollow());
                roomBean.setId(liveRoomView.getId());
                roomBean.setIsGuessing(liveRoomView.getIsGuessing());
                // The bean stores lcid as its String.valueOf text.
                roomBean.setLcid(String.valueOf(liveRoomView.getLcid()));
                roomBean.setLcidText(liveRoomView.getLcidText());
                roomBean.setLiveStreamStatus(liveRoomView.getLiveStreamStatus());
                roomBean.setLottery(liveRoomView.getIsLottery());
                roomBean.setmStreamPkg(liveRoomView.getMStreamPkg());
                roomBean.setPK(liveRoomView.getMicroPKStatus());
                roomBean.setRoomLineInfo(liveRoomView.getRoomLineInfo());
                List<HomeRoomScreenShotBean> homeRoomScreenShotBeans = new ArrayList<>();
                if (liveRoomView.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView roomScreenshotsView : liveRoomView.getRoomScreenshots()) {
                        HomeRoomScreenShotBean homeRoomScreenShotBean = new HomeRoomScreenShotBean();
                        homeRoomScreenShotBean.setKey(roomScreenshotsView.getScreenshotKey());
                        homeRoomScreenShotBean.setUrl(roomScreenshotsView.getUrl());
                        homeRoomScreenShotBeans.add(homeRoomScreenShotBean);
                    }
                }
                roomBean.setRoomScreenshots(homeRoomScreenShotBeans);
                roomBean.setRoomSort(liveRoomView.getRoomSort());
                roomBean.setRoomTheme(liveRoomView.getRoomTheme());
                roomBean.setRoomType(liveRoomView.getRoomType());
                roomBean.setRoomTypeName(liveRoomView.getRoomTypeName());
                roomBean.setSuperscriptText(liveRoomView.getSuperscriptText());
                roomBean.setSuperscriptType(liveRoomView.getSuperscriptType());
                roomBean.setUserId(liveRoomView.getUserId());
                roomBean.setViewerNum(liveRoomView.getViewerNum());
                return roomBean;
            }
        }

        /**
         * Called by reset. Clearing the set lets previously seen ids pass the filter again.
         */
        public void clear() {
            cacheMap.clear();
        }
    }
}
