/*
 * Turns one recommend module into a RecommendDataBean holding its column header fields and a list
 * of converted live rooms. The nested filter first rejects modules that lack a column entity, have
 * a null or empty room list, or have a jump type containing a comma. For those, map returns null
 * so callers can drop the module. Surviving rooms are copied field by field, including their
 * screenshot, cover-label and anchor-label sub-lists. When the column's jump type is "0", one
 * tracking event per room is sent through DataTrackerManager during mapping.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.duowan.Nimo.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RecommendModuleView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.data.mapper.FilterStrategy;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

import huya.com.libcommon.datastats.DataTrackerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐数据Mapper
 * 从Wup数据层的RecommendModuleView转换为业务层的RecommendDataBean
 */
public class WupRecommendDataMapper implements Mapper<RecommendModuleView, RecommendDataBean> {
    
    /**
     * Stateless and reused for every call. It returns either its argument unchanged or null.
     */
    private final RecommendFilterStrategy filterStrategy = new RecommendFilterStrategy();
    
    @Override
    public RecommendDataBean map(RecommendModuleView wupRecommend) {
        // Filtering happens before any bean is built, so a rejected module produces no bean and
        // sends no tracking event.
        RecommendModuleView recommendModuleView = filterStrategy.filter(wupRecommend);
        if (recommendModuleView == null) {
            return null;
        }
        
        RecommendDataBean recommendBean = new RecommendDataBean();

        // 设置推荐列信息
        if (recommendModuleView.getRecommendColumnEntity() != null) {
            recommendBean.setId(recommendModuleView.getRecommendColumnEntity().getId());
            recommendBean.setJumpType(recommendModuleView.getRecommendColumnEntity().getJumpType());
            recommendBean.setLogo(recommendModuleView.getRecommendColumnEntity().getLogo());
            recommendBean.setTitle(recommendModuleView.getRecommendColumnEntity().getTitle());
            recommendBean.setBusinessType(recommendModuleView.getRecommendColumnEntity().getBusinessType());
        }
        // Read back from the bean after the copy above, so it reflects the column's jump type. A
        // null jump type compares false and sends no events, while "0" turns on tracking for each
        // room below.
        boolean isRecommend1 = "0".equals(recommendBean.getJumpType());
        // 设置直播房间列表
        if (recommendModuleView.getLiveRoomViewList() != null) {
            List<RoomBean> liveRoomList = new ArrayList<>();
            for (LiveRoomView wupLiveRoom : recommendModuleView.getLiveRoomViewList()) {
                if (wupLiveRoom != null) {
                    RoomBean roomBean = new RoomBean();
                    roomBean.setId(wupLiveRoom.getId());
                    roomBean.setAnchorAnnouncement(wupLiveRoom.getAnchorAnnouncement());
                    roomBean.setAnchorAvatarUrl(wupLiveRoom.getAnchorAvatarUrl());
                    roomBean.setAnchorCountryCode(wupLiveRoom.getAnchorCountryCode());
                    roomBean.setAnchorId(wupLiveRoom.getAnchorId());
                    roomBean.setAnchorName(wupLiveRoom.getAnchorName());
                    roomBean.setFanCount(wupLiveRoom.getFanCount());
                    roomBean.setFollow(wupLiveRoom.getIsFollow());
                    // The bean stores lcid as the string produced by String.valueOf.
                    roomBean.setLcid(String.valueOf(wupLiveRoom.getLcid()));
                    roomBean.setLcidText(wupLiveRoom.getLcidText());
                    roomBean.setLiveStreamStatus(wupLiveRoom.getLiveStreamStatus());
                    roomBean.setLottery(wupLiveRoom.getIsLottery());

                    // 设置房间截图列表
                    List<HomeRoomScreenShotBean> screenshots = new ArrayList<>();
                    if (wupLiveRoom.getRoomScreenshots() != null) {
                        for (RoomScreenshotsView wupScreenshot : wupLiveRoom.getRoomScreenshots()) {
                            HomeRoomScreenShotBean screenshot = new HomeRoomScreenShotBean();
                            screenshot.setKey(wupScreenshot.getScreenshotKey());
                            screenshot.setUrl(wupScreenshot.getUrl());
                            screenshots.add(screenshot);
                        }
                    }
                    roomBean.setRoomScreenshots(screenshots);

                    roomBean.setRoomSort(wupLiveRoom.getRoomSort());
                    roomBean.setRoomTheme(wupLiveRoom.getRoomTheme());
                    roomBean.setRoomType(wupLiveRoom.getRoomType());
                    roomBean.setRoomTypeName(wupLiveRoom.getRoomTypeName());
                    roomBean.setUserId(wupLiveRoom.getUserId());
                    roomBean.setViewerNum(wupLiveRoom.getViewerNum());
                    roomBean.setBusinessType(wupLiveRoom.getBusinessType());
                    roomBean.setEndLiveTime(wupLiveRoom.getEndLiveTime());
                    roomBean.setAiRecommend(wupLiveRoom.getAiRecommend());
                    roomBean.setPK(wupLiveRoom.getMicroPKStatus());

                    // 设置封面标签列表
                    List<CoverLabelBean> coverLabels = new ArrayList<>();
                    if (wupLiveRoom.getCoverLabels() != null) {
                        for (CoverLabelView iv : wupLiveRoom.getCoverLabels()) {
                            CoverLabelBean cv = new CoverLabelBean();
                            cv.setId(iv.getId());
                            cv.setColorType(iv.getColorType());
                            cv.setLabelType(iv.getLabelType());
                            cv.setSort(iv.getSort());
                            cv.setTitle(iv.getTitle());
                            cv.setNumber(iv.getNumber());
                            coverLabels.add(cv);
                        }
                    }
                    roomBean.setCoverLabels(coverLabels);

                    // 设置主播标签列表
                    List<AnchorLabelBean> anchorLabelList = new ArrayList<>();
                    if (wupLiveRoom.getAnchorLabels() != null) {
                        for (AnchorLabelView iv : wupLiveRoom.getAnchorLabels()) {
                            AnchorLabelBean av = new AnchorLabelBean();
                            av.setLabelId(iv.getLabelId());
                            av.setSort(iv.getSort());
                            av.setLabelName(iv.getLabelName());
                            av.setAnchorLabelType(iv.getAnchorLabelType());
                            anchorLabelList.add(av);
                        }
                    }
                    roomBean.setAnchorLabels(anchorLabelList);
                    roomBean.setIsGuessing(wupLiveRoom.getIsGuessing());
                    // Fires once per room, after aiRecommend has been set on the bean, and passes
                    // that value as the event's third argument. For a jump type "0" module with 5
                    // rooms, 5 events are sent.
                    if (isRecommend1) {
                        DataTrackerManager.getInstance().onEvent("pageview/position", null,
                                roomBean.getAiRecommend());
                    }

                    // 设置额外信息
                    roomBean.setSuperscriptType(wupLiveRoom.getSuperscriptType());
                    roomBean.setSuperscriptText(wupLiveRoom.getSuperscriptText());
                    roomBean.setRoomLineInfo(wupLiveRoom.getRoomLineInfo());
                    roomBean.setmStreamPkg(wupLiveRoom.getMStreamPkg());
                    
                    // 添加到列表
                    liveRoomList.add(roomBean);
                }
            }
            // Set only when the source list exists, which the filter already guarantees.
            recommendBean.setLiveRoomList(liveRoomList);
        }

        return recommendBean;
    }

    /**
     * 过滤掉缺少推荐列信息、没有房间或jumpType包含逗号的模块
     */
    static final class RecommendFilterStrategy implements FilterStrategy<RecommendModuleView, RecommendModuleView> {
        @Override
        public RecommendModuleView filter(RecommendModuleView recommendModuleView) {
            // The conditions are checked in order, so each getter runs only after its owner has
            // passed the null check. A null jump type passes, while one such as "1,2" is rejected.
            if (recommendModuleView == null
                    || recommendModuleView.getRecommendColumnEntity() == null
                    || recommendModuleView.getLiveRoomViewList() == null
                    || recommendModuleView.getLiveRoomViewList().size() <= 0
                    || (recommendModuleView.getRecommendColumnEntity().getJumpType() != null
                    && recommendModuleView.getRecommendColumnEntity().getJumpType().contains(","))) {
                return null;
            }
            return recommendModuleView;
        }
    }
}
