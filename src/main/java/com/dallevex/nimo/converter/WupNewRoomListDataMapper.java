/*
 * Turns a game-category room-list response into a RoomListBean and drops rooms whose id has
 * already been returned. transform copies the header and paging fields and hands the response's
 * recommend region to the RoomFilterStrategy. It then passes each room through filterRoom: a
 * first-seen id is converted by buildRoomBean, and a repeat yields null and is left out. The seen
 * ids live in the strategy held by this mapper and persist across transform calls, so consecutive
 * pages are deduplicated against each other until clearFilter empties the set. Because this state
 * is shared, results depend on the order in which responses are transformed.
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
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class WupNewRoomListDataMapper implements Mapper<GameTypeLiveRoomRsp, RoomListBean> {

    /**
     * There is one strategy per mapper instance, so deduplication only spans responses fed through
     * the same instance; separate mappers keep separate seen-id sets.
     */
    private RoomFilterStrategy filterStrategy = new RoomFilterStrategy();

    /**
     * Package-level entry point used by RoomFilterStrategy; it forwards to buildRoomBean
     * unchanged, so both produce identical beans.
     */
    static RoomBean toRoomBean(LiveRoomView roomView, String recommendRegion) {
        return buildRoomBean(roomView, recommendRegion);
    }

    /**
     * Returns null only for a null view. It sets avatar box URLs and the caller's recommend
     * region, which WupRoomBeanListDataMapper and WupRecommendDataMapper do not set, and it leaves
     * the activity label view and the PK room view unset.
     */
    private static RoomBean buildRoomBean(LiveRoomView roomView, String recommendRegion) {
        if (roomView == null) return null;
        RoomBean homeBean = new RoomBean();
        homeBean.setSubRoomSort(roomView.getSubRoomSort());
        homeBean.setAiRecommend(roomView.getAiRecommend());
        homeBean.setAnchorAnnouncement(roomView.getAnchorAnnouncement());
        homeBean.setAnchorAvatarUrl(roomView.getAnchorAvatarUrl());
        homeBean.setAnchorCountryCode(roomView.getAnchorCountryCode());
        homeBean.setAnchorId(roomView.getAnchorId());
        homeBean.setAnchorName(roomView.getAnchorName());
        homeBean.setAvatarBoxUrl(roomView.getAvatarBoxUrl());
        homeBean.setDynamicAvatarBoxUrl(roomView.getDynamicAvatarBoxUrl());
        // The region comes from the strategy, which takes it from the response being transformed,
        // so every room built from one response carries the same value.
        homeBean.setRecommendRegion(recommendRegion);

        // Null anchor-label, cover-label and screenshot lists from the server all become empty
        // lists on the bean, never null.
        List<AnchorLabelBean> anchorLabels = new ArrayList<>();
        if (roomView.getAnchorLabels() != null) {
            for (AnchorLabelView anchorLabel : roomView.getAnchorLabels()) {
                AnchorLabelBean anchor = new AnchorLabelBean();
                anchor.setAnchorLabelType(anchorLabel.getAnchorLabelType());
                anchor.setLabelId(anchorLabel.getLabelId());
                anchor.setLabelName(anchorLabel.getLabelName());
                anchor.setSort(anchorLabel.getSort());
                anchorLabels.add(anchor);
            }
        }

        homeBean.setAnchorLabels(anchorLabels);
        homeBean.setTemplateType(roomView.getTemplateType());

        List<CoverLabelBean> coverLabels = new ArrayList<>();
        if (roomView.getCoverLabels() != null) {
            for (CoverLabelView coverLabel : roomView.getCoverLabels()) {
                CoverLabelBean covers = new CoverLabelBean();
                covers.setColorType(coverLabel.getColorType());
                covers.setId(coverLabel.getId());
                covers.setLabelType(coverLabel.getLabelType());
                covers.setNumber(coverLabel.getNumber());
                covers.setSort(coverLabel.getSort());
                covers.setTitle(coverLabel.getTitle());
                coverLabels.add(covers);
            }
        }

        homeBean.setCoverLabels(coverLabels);
        homeBean.setEndLiveTime(roomView.getEndLiveTime());
        homeBean.setCoverStyle(roomView.coverStyle);
        homeBean.setFanCount(roomView.getFanCount());
        homeBean.setFollow(roomView.getIsFollow());
        homeBean.setId(roomView.getId());
        homeBean.setIsGuessing(roomView.getIsGuessing());
        // The numeric lcid is kept as decimal text, e.g. 5 becomes "5".
        homeBean.setLcid(String.valueOf(roomView.getLcid()));
        homeBean.setLcidText(roomView.getLcidText());
        homeBean.setLiveStreamStatus(roomView.getLiveStreamStatus());
        homeBean.setLottery(roomView.getIsLottery());
        homeBean.setmStreamPkg(roomView.getMStreamPkg());
        homeBean.setPK(roomView.getMicroPKStatus());
        // 如果房间推流包信息不为空，则记录到缓存中
        if (homeBean.getId() > 0 && !TextUtils.isEmpty(homeBean.getmStreamPkg())) {
            // This check runs after setId and setmStreamPkg because it reads both back from the
            // bean; only positive ids with a non-empty package reach the cache.
            StreamPkgCache.Companion.getInstance().cacheStreamPkg(homeBean.getId(), homeBean.getmStreamPkg());
        }

        List<HomeRoomScreenShotBean> screenshots = new ArrayList<>();
        if (roomView.getRoomScreenshots() != null) {
            for (RoomScreenshotsView screenshot : roomView.getRoomScreenshots()) {
                HomeRoomScreenShotBean homeRoomScreenshot = new HomeRoomScreenShotBean();
                homeRoomScreenshot.setKey(screenshot.getScreenshotKey());
                homeRoomScreenshot.setUrl(screenshot.getUrl());
                screenshots.add(homeRoomScreenshot);
            }
        }

        homeBean.setRoomScreenshots(screenshots);
        homeBean.setRoomSort(roomView.getRoomSort());
        homeBean.setRoomTheme(roomView.getRoomTheme());
        homeBean.setRoomType(roomView.getRoomType());
        homeBean.setRoomTypeName(roomView.getRoomTypeName());
        homeBean.setSuperscriptText(roomView.getSuperscriptText());
        homeBean.setSuperscriptType(roomView.getSuperscriptType());
        homeBean.setUserId(roomView.getUserId());
        homeBean.setViewerNum(roomView.getViewerNum());
        homeBean.setStrategy(roomView.getStrategy());
        homeBean.setSource(roomView.getSource());
        homeBean.setMeetingInfo(roomView.getMeetingInfo());
        homeBean.setPkSummaryView(roomView.getPkSummaryView());
        return homeBean;
    }

    /**
     * Empties the seen-id set so the next response is not filtered against earlier ones; without
     * this call, a room returned once stays excluded from every later page.
     */
    public void clearFilter() {
        if (filterStrategy != null) {
            filterStrategy.resetSeenRooms();
        }
    }

    @Override
    public RoomListBean transform(GameTypeLiveRoomRsp gameTypeLiveRoomInfo) {
        // A null response still yields an empty RoomListBean rather than null, with no page
        // controller, room list or region set on it.
        RoomListBean homeBean = new RoomListBean();
        if (gameTypeLiveRoomInfo != null) {
            List<RoomBean> homeRoomList = new ArrayList<>();
            homeBean.setGameName(gameTypeLiveRoomInfo.getGameName());
            homeBean.setTemplateType(gameTypeLiveRoomInfo.getTemplateType());
            homeBean.setBusinessType(gameTypeLiveRoomInfo.getBusinessType());
            RoomPageController pageControlView = new RoomPageController();
            // Must run before the loop, since filterRoom stamps this region on each bean it
            // builds; a null region is passed through as is.
            filterStrategy.setRecommendRegion(gameTypeLiveRoomInfo.recommendRegion);
            // Starts from the server's page size (or the rooms sent, if it has none) and drops by one
            // for each duplicate room, e.g. a page size of 20 with 3 repeated rooms is reported as 17.
            int validRoomSize = gameTypeLiveRoomInfo.getPageControlView() != null
                    ? gameTypeLiveRoomInfo.getPageControlView().getPageSize()
                    : gameTypeLiveRoomInfo.getLiveRoomViewList().size();
            // Page index and count are copied only when the server sends paging data; otherwise
            // the controller keeps whatever values RoomPageController starts with.
            if (gameTypeLiveRoomInfo.getPageControlView() != null) {
                pageControlView.setPageIndex(gameTypeLiveRoomInfo.getPageControlView().getPageIndex());
                pageControlView.setPageCount(gameTypeLiveRoomInfo.getPageControlView().getPageCount());
            }

            // Example: after a page with ids 1, 2 and 3, a page with ids 3 and 4 yields only the
            // bean for 4. A repeated id within one response is dropped the same way.
            for (LiveRoomView room : gameTypeLiveRoomInfo.getLiveRoomViewList()) {
                RoomBean r = filterStrategy.filterRoom(room);
                if (r != null) {
                    // The raw server view is attached to the bean in addition to the copied
                    // fields.
                    r.setLiveRoomView(room);
                    homeRoomList.add(r);
                }else {
                    --validRoomSize;
                }
            }
            // The size is written even when the server sent no paging data, so the controller
            // always carries a size.
            pageControlView.setPageSize(validRoomSize);
            homeBean.setPageControlView(pageControlView);
            homeBean.setLiveRoomViewList(homeRoomList);
            homeBean.setRecommendRegion(gameTypeLiveRoomInfo.recommendRegion);
        }
        return homeBean;
    }

    /**
     * Deduplicates rooms by id and builds beans for new ones. It holds two pieces of state, the
     * ids seen so far and the region to stamp on built beans; the ids stay until resetSeenRooms,
     * and the region stays until it is overwritten.
     */
    public static class RoomFilterStrategy implements FilterStrategy<LiveRoomView, RoomBean>{

        /**
         * A raw Set of boxed room ids, so membership uses the boxed value's equals and ids compare
         * by value, not by identity.
         */
        private Set seenRoomIds;
        private String recommendRegion;

        public RoomFilterStrategy() {
            seenRoomIds = new CopyOnWriteArraySet();
        }

        public void resetSeenRooms() {
            seenRoomIds.clear();
        }

        /**
         * Because of the check-then-add, the first occurrence of an id wins and every later room
         * with the same id returns null. No bean is built for a room that is dropped.
         */
        public RoomBean filterRoom(LiveRoomView room) {
            if (!seenRoomIds.contains(room.getId())) {
                seenRoomIds.add(room.getId());
                return toRoomBean(room, recommendRegion);
            }
            return null;
        }

        /**
         * Each transform call overwrites this, so beans built afterwards use the most recent
         * response's region.
         */
        public void setRecommendRegion(String recommendRegion) {
            this.recommendRegion = recommendRegion;
        }
    }
}
