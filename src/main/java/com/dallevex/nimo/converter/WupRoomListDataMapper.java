/*
 * Turns a channel list response into a RoomListBean, copying each LiveRoomView into a RoomBean and
 * dropping rooms already seen. transform first converts the top PK pairs and records their room
 * ids. It then runs the main room list through RoomFilterStrategy, which keeps a set of every id
 * returned so far and converts only unseen rooms through convertRoom and buildRoomBean. The id set
 * lives in the mapper instance and is shared by all transform calls, so later pages skip rooms
 * from earlier ones until clearFilter empties it. Building a room also caches its stream package
 * by room id as a side effect.
 */
package com.dallevex.nimo.converter;

import android.text.TextUtils;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 将频道列表的制定结构模型转为客户端通用结构模型
 * 包含去重
 */
public class WupRoomListDataMapper implements Mapper<LiveChannelListView, RoomListBean> {

    /**
     * One filter per mapper, and its id set persists across transform calls, so a mapper reused
     * for page 2 drops rooms it already returned on page 1.
     */
    private RoomFilterStrategy filterStrategy = new RoomFilterStrategy();

    /**
     * Static entry used by RoomFilterStrategy.filterRoom; it returns null for a null view,
     * otherwise a fully copied RoomBean.
     */
    static RoomBean convertRoom(LiveRoomView liveRoomView) {
        return buildRoomBean(liveRoomView);
    }

    private static RoomBean buildRoomBean(LiveRoomView it) {
        if (it == null) {
            return null;
        }
        RoomBean roomBean = new RoomBean();
        // The source view is kept on the bean as well as copied field by field below.
        roomBean.setLiveRoomView(it);
        roomBean.setSubRoomSort(it.getSubRoomSort());
        roomBean.setAiRecommend(it.getAiRecommend());
        roomBean.setAnchorAnnouncement(it.getAnchorAnnouncement());
        roomBean.setAnchorAvatarUrl(it.getAnchorAvatarUrl());
        roomBean.setAnchorCountryCode(it.getAnchorCountryCode());
        roomBean.setAnchorId(it.getAnchorId());
        roomBean.setAnchorName(it.getAnchorName());
        roomBean.setAvatarBoxUrl(it.getAvatarBoxUrl());
        roomBean.setDynamicAvatarBoxUrl(it.getDynamicAvatarBoxUrl());
        roomBean.setCoverStyle(it.coverStyle);
        // The label, cover label and screenshot lists are always set and never null: a null source
        // list yields an empty list, so callers can iterate without null checks.
        List<AnchorLabelBean> list = new ArrayList<>();
        if (it.getAnchorLabels() != null) {
            for (AnchorLabelView bean : it.getAnchorLabels()) {
                AnchorLabelBean tempBean = new AnchorLabelBean();
                tempBean.setAnchorLabelType(bean.getAnchorLabelType());
                tempBean.setLabelId(bean.getLabelId());
                tempBean.setLabelName(bean.getLabelName());
                tempBean.setSort(bean.getSort());
                list.add(tempBean);
            }
        }
        roomBean.setAnchorLabels(list);
        roomBean.setTemplateType(it.getTemplateType());
        List<CoverLabelBean> liveRoomViewCoverLabels = new ArrayList<>();
        if (it.getCoverLabels() != null) {
            for (CoverLabelView bean : it.getCoverLabels()) {
                CoverLabelBean tempBean = new CoverLabelBean();
                tempBean.setColorType(bean.getColorType());
                tempBean.setId(bean.getId());
                tempBean.setLabelType(bean.getLabelType());
                tempBean.setNumber(bean.getNumber());
                tempBean.setSort(bean.getSort());
                tempBean.setTitle(bean.getTitle());
                liveRoomViewCoverLabels.add(tempBean);
            }
        }
        roomBean.setCoverLabels(liveRoomViewCoverLabels);
        roomBean.setEndLiveTime(it.getEndLiveTime());
        roomBean.setFanCount(it.getFanCount());
        roomBean.setFollow(it.getIsFollow());
        roomBean.setId(it.getId());
        roomBean.setIsGuessing(it.getIsGuessing());
        // lcid arrives as a number and is stored as its decimal text, e.g. 12 becomes "12".
        roomBean.setLcid(String.valueOf(it.getLcid()));
        roomBean.setLcidText(it.getLcidText());
        roomBean.setLiveStreamStatus(it.getLiveStreamStatus());
        roomBean.setLottery(it.getIsLottery());
        roomBean.setmStreamPkg(it.getMStreamPkg());
        roomBean.setPK(it.getMicroPKStatus());
        //WupRoomListDataMapper入口处缓存streampkg
        if (roomBean.getId() > 0 && !TextUtils.isEmpty(roomBean.getmStreamPkg())) {
            StreamPkgCache.Companion.getInstance()
                    .cacheStreamPkg(roomBean.getId(), roomBean.getmStreamPkg());
        }
        List<HomeRoomScreenShotBean> liveRoomViewRoomScreenshots = new ArrayList<>();
        if (it.getRoomScreenshots() != null) {
            for (RoomScreenshotsView bean : it.getRoomScreenshots()) {
                HomeRoomScreenShotBean tempBean = new HomeRoomScreenShotBean();
                tempBean.setKey(bean.getScreenshotKey());
                tempBean.setUrl(bean.getUrl());
                liveRoomViewRoomScreenshots.add(tempBean);
            }
        }
        roomBean.setRoomScreenshots(liveRoomViewRoomScreenshots);
        roomBean.setRoomSort(it.getRoomSort());
        roomBean.setRoomTheme(it.getRoomTheme());
        roomBean.setRoomType(it.getRoomType());
        roomBean.setRoomTypeName(it.getRoomTypeName());
        roomBean.setSuperscriptText(it.getSuperscriptText());
        roomBean.setSuperscriptType(it.getSuperscriptType());
        roomBean.setUserId(it.getUserId());
        roomBean.setViewerNum(it.getViewerNum());
        roomBean.setStrategy(it.getStrategy());
        roomBean.setSource(it.getSource());
        roomBean.setMeetingInfo(it.getMeetingInfo());
        roomBean.setPkSummaryView(it.getPkSummaryView());
        return roomBean;
    }

    /**
     * Empties the seen-id set; without it, reloading from the first page would drop every room
     * this mapper returned before.
     */
    public void clearFilter() {
        filterStrategy.clearRoomIds();
    }

    @Override
    public RoomListBean transform(LiveChannelListView uiOutput) {
        // A null input yields an empty bean with no list, page controller or names set.
        RoomListBean types = new RoomListBean();
        if (uiOutput != null) {
            List<RoomBean> lives = new ArrayList<>();
            types.setGameName(uiOutput.getGameName());
            types.setTemplateType(uiOutput.getTemplateType());
            types.setBusinessType(uiOutput.getBusinessType());
            RoomPageController pageController = new RoomPageController();
            // pageSize stays 0 when the response has no page control view; the controller is still
            // attached below, with index and count left unset.
            int pageSize = 0;
            if (uiOutput.getPageControlView() != null) {
                pageController.setPageIndex(uiOutput.getPageControlView().getPageIndex());
                pageController.setPageCount(uiOutput.getPageControlView().getPageCount());
                pageSize = uiOutput.getPageControlView().getPageSize();
            }
            // PK rooms are processed before the main list, so their ids are already in the filter;
            // a room that appears both in a PK pair and in the main list shows only in the PK
            // section.
            if (uiOutput.getLiveRoomPKInfos() != null && uiOutput.getLiveRoomPKInfos().size() > 0) {
                List<TopPkRoomBean> topPkRoomBeans = new ArrayList<>();
                for (LiveRoomPKInfo liveRoomPKInfo : uiOutput.getLiveRoomPKInfos()) {
                    // Null PK entries are skipped; a null side inside an entry still yields a
                    // TopPkRoomBean with that room null, and no id is recorded for that side.
                    if (liveRoomPKInfo == null) {
                        continue;
                    }
                    TopPkRoomBean topPkRoomBean = new TopPkRoomBean();
                    topPkRoomBean.roomBeanA = buildRoomBean(liveRoomPKInfo.liveRoomViewA);
                    topPkRoomBean.roomBeanB = buildRoomBean(liveRoomPKInfo.liveRoomViewB);
                    topPkRoomBean.pkScoreA = liveRoomPKInfo.pkScoreA;
                    topPkRoomBean.pkScoreB = liveRoomPKInfo.pkScoreB;
                    topPkRoomBeans.add(topPkRoomBean);
                    if (topPkRoomBean.roomBeanA != null) {
                        filterStrategy.addRoomId(topPkRoomBean.roomBeanA.id);
                    }
                    if (topPkRoomBean.roomBeanB != null) {
                        filterStrategy.addRoomId(topPkRoomBean.roomBeanB.id);
                    }
                }
                types.setTopPkRoomBeanList(topPkRoomBeans);
            }
            // A null room list is treated as empty. Example: with PK room 5 recorded and list ids
            // 5, 7, 7, 9, only rooms 7 and 9 are added.
            for (LiveRoomView it : uiOutput.getLiveRoomViewList() != null ? uiOutput.getLiveRoomViewList() : new ArrayList<LiveRoomView>()) {
                RoomBean roomBean = filterStrategy.filterRoom(it);
                if (roomBean == null) {
                    //重复的房间已被过滤
                    continue;
                }
                // Only multiRoomType 1 turns the tag on; every other value, 0 included, turns it
                // off.
                if (uiOutput.multiRoomType == 1) {
                    //展示多人直播标签
                    roomBean.setShowTagView(true);
                } else {
                    //不展示多人直播标签
                    roomBean.setShowTagView(false);
                }
                lives.add(roomBean);
            }
            // The page size comes from the response as is, not from the number of rooms kept after
            // filtering, so lives may hold fewer entries than pageSize.
            pageController.setPageSize(pageSize);
            types.setPageControlView(pageController);
            types.setLiveRoomViewList(lives);
        }
        return types;
    }

    /**
     * Deduplicates rooms by id. The raw set holds boxed long ids from both addRoomId and
     * filterRoom; CopyOnWriteArraySet lets it be read and changed from different threads without
     * outside locking.
     */
    public static class RoomFilterStrategy implements FilterStrategy<LiveRoomView, RoomBean> {
        private Set roomIds;

        public RoomFilterStrategy() {
            roomIds = new CopyOnWriteArraySet();
        }

        /**
         * Records an id without converting anything; adding an id already present leaves the set
         * unchanged.
         */
        public void addRoomId(long id) {
            if (roomIds.contains(id)) {
                return;
            }
            roomIds.add(id);
        }

        public void clearRoomIds() {
            roomIds.clear();
        }

        /**
         * First occurrence wins: an unseen id is recorded and then converted, a seen one returns
         * null. Id 0 counts like any other, so only the first room with id 0 survives.
         */
        public RoomBean filterRoom(LiveRoomView liveRoomView) {
            if (roomIds.contains(liveRoomView.getId())) {
                return null;
            }
            roomIds.add(liveRoomView.getId());
            return convertRoom(liveRoomView);
        }
    }
}
