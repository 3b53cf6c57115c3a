/*
 * Converts one recommended-module response into a RecommendDataBean that carries the column's
 * header fields and its rooms as RoomBeans. transform first passes the module through
 * RecommendFilterStrategy, which rejects null modules, modules with no column entity or no rooms,
 * and columns whose jump type contains a comma. A rejected module makes transform return null. For
 * modules that pass, the column fields are copied, each non-null room view is converted inline,
 * and its stream package is registered with StreamPkgCache. The filter keeps no state, so unlike
 * the new-room-list mapper the result depends only on the module passed in.
 */
package com.dallevex.nimo.converter;

import android.text.TextUtils;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RecommendModuleView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupRecommendDataMapper implements Mapper<RecommendModuleView, RecommendDataBean> {

    /**
     * The strategy has no fields, so sharing one instance across calls carries nothing from one
     * call to the next.
     */
    private final RecommendFilterStrategy filterStrategy = new RecommendFilterStrategy();

    @Override
    public RecommendDataBean transform(RecommendModuleView f) {

        // The parameter is replaced by the filter's result, so from here on f is either null or a
        // module that has a column entity and at least one room.
        f = filterStrategy.filterModule(f);
        if (f == null) {
            return null;
        }

        RecommendDataBean homeBean = new RecommendDataBean();

        // Filtering guarantees a column entity at this point, so every surviving module gets its
        // id, jump type, logo, title, sort, template type, business type and sub-game list copied
        // as is.
        if (f.getRecommendColumnEntity() != null) {
            homeBean.setId(f.getRecommendColumnEntity().getId());
            homeBean.setJumpType(f.getRecommendColumnEntity().getJumpType());

            homeBean.setLogo(f.getRecommendColumnEntity().getLogo());
            homeBean.setTitle(f.getRecommendColumnEntity().getTitle());
            homeBean.setSort(f.getRecommendColumnEntity().getSort());
            homeBean.setTemplateType(f.getRecommendColumnEntity().getTemplateType());
            homeBean.setBusinessType(f.getRecommendColumnEntity().getBusinessType());
            homeBean.setSubGameItemList(f.getRecommendColumnEntity().getSubGameItemList());
        }

        boolean isLiveRecord = "0".equals(homeBean.getJumpType());

        if (f.getLiveRoomViewList() != null) {

            List<RoomBean> itemList = new ArrayList<>();
            // Null room views are skipped, so the room list can be shorter than the server's; the
            // rooms that remain keep server order.
            for (LiveRoomView liveView : f.getLiveRoomViewList()) {
                if (liveView == null) {
                    continue;
                }
                // Rooms are built inline here. This copy sets the business type, label view and
                // meeting info, but it does not attach the raw LiveRoomView to the bean.
                RoomBean item = new RoomBean();
                item.setSubRoomSort(liveView.getSubRoomSort());
                item.setLabelView(liveView.getActivityLabelView());
                item.setId(liveView.getId());
                item.setAnchorAnnouncement(liveView.getAnchorAnnouncement());
                item.setAnchorAvatarUrl(liveView.getAnchorAvatarUrl());
                item.setAnchorCountryCode(liveView.getAnchorCountryCode());
                item.setAnchorId(liveView.getAnchorId());
                item.setAnchorName(liveView.getAnchorName());
                item.setFanCount(liveView.getFanCount());
                item.setFollow(liveView.getIsFollow());
                // The numeric lcid is stored as decimal text, e.g. 5 becomes "5".
                item.setLcid(String.valueOf(liveView.getLcid()));
                item.setLcidText(liveView.getLcidText());
                item.setLiveStreamStatus(liveView.getLiveStreamStatus());
                item.setLottery(liveView.getIsLottery());

                // A null screenshot list becomes an empty list; the cover and anchor label lists
                // below follow the same rule.
                List<HomeRoomScreenShotBean> roomScreenshots = new ArrayList<>();
                if (liveView.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView screenshot : liveView.getRoomScreenshots()) {
                        HomeRoomScreenShotBean roomScreenShot = new HomeRoomScreenShotBean();
                        roomScreenShot.setKey(screenshot.getScreenshotKey());
                        roomScreenShot.setUrl(screenshot.getUrl());
                        roomScreenshots.add(roomScreenShot);
                    }
                }

                item.setRoomScreenshots(roomScreenshots);

                item.setRoomSort(liveView.getRoomSort());
                item.setRoomTheme(liveView.getRoomTheme());
                item.setRoomType(liveView.getRoomType());
                item.setRoomTypeName(liveView.getRoomTypeName());
                item.setUserId(liveView.getUserId());
                item.setViewerNum(liveView.getViewerNum());
                item.setTemplateType(liveView.getTemplateType());
                item.setBusinessType(liveView.getBusinessType());
                item.setCoverStyle(liveView.coverStyle);
                item.setEndLiveTime(liveView.getEndLiveTime());
                item.setAiRecommend(liveView.getAiRecommend());
                item.setPK(liveView.getMicroPKStatus());

                List<CoverLabelBean> homeCoverLabels = new ArrayList<>();
                if (liveView.getCoverLabels() != null) {
                    for (CoverLabelView covers : liveView.getCoverLabels()) {
                        CoverLabelBean homeCovers = new CoverLabelBean();
                        homeCovers.setId(covers.getId());
                        homeCovers.setColorType(covers.getColorType());
                        homeCovers.setLabelType(covers.getLabelType());
                        homeCovers.setSort(covers.getSort());
                        homeCovers.setTitle(covers.getTitle());
                        homeCovers.setNumber(covers.getNumber());
                        homeCoverLabels.add(homeCovers);
                    }
                }
                item.setCoverLabels(homeCoverLabels);

                List<AnchorLabelBean> anchorLabels = new ArrayList<>();
                if (liveView.getAnchorLabels() != null) {
                    for (AnchorLabelView labels : liveView.getAnchorLabels()) {
                        AnchorLabelBean homeLabels = new AnchorLabelBean();
                        homeLabels.setLabelId(labels.getLabelId());
                        homeLabels.setSort(labels.getSort());
                        homeLabels.setLabelName(labels.getLabelName());
                        homeLabels.setAnchorLabelType(labels.getAnchorLabelType());
                        anchorLabels.add(homeLabels);
                    }
                }
                item.setAnchorLabels(anchorLabels);
                item.setIsGuessing(liveView.getIsGuessing());
                item.setSuperscriptType(liveView.getSuperscriptType());
                item.setSuperscriptText(liveView.getSuperscriptText());
                item.setmStreamPkg(liveView.getMStreamPkg());
                item.setStrategy(liveView.getStrategy());
                item.setSource(liveView.getSource());
                item.setMeetingInfo(liveView.getMeetingInfo());
                item.setPkSummaryView(liveView.getPkSummaryView());
                // The bean is listed before caching; the cache check that follows reads the id and
                // package back from it, and it skips non-positive ids and empty packages.
                itemList.add(item);
                // 如果房间推流包信息不为空，则记录到缓存中
                if (item.getId() > 0 && !TextUtils.isEmpty(item.getmStreamPkg())) {
                    StreamPkgCache.Companion.getInstance().cacheStreamPkg(item.getId(), item.getmStreamPkg());
                }
            }
            // The list is set only when the server list is non-null, which filtering already
            // ensures for any module that gets this far.
            homeBean.setLiveRoomList(itemList);
        }

        return homeBean;
    }

    /**
     * Decides whether a module is kept: it returns the same module object unchanged when it
     * passes, or null when it does not.
     */
    static final class RecommendFilterStrategy implements FilterStrategy<RecommendModuleView, RecommendModuleView> {

        public RecommendModuleView filterModule(RecommendModuleView module){
            if(module == null) {
                return null;
            }
            if(module.getRecommendColumnEntity() == null) {
                return null;
            }
            // A column with zero rooms is rejected, but a list that holds only null rooms still
            // passes and produces a bean with an empty room list.
            if(module.getLiveRoomViewList() == null || module.getLiveRoomViewList().size() <= 0) {
                return null;
            }
            // A null jump type passes, and a value containing a comma is rejected. For example,
            // "1" or null is kept, while "1,2" is dropped.
            if(module.getRecommendColumnEntity().getJumpType() !=null) {
                if( module.getRecommendColumnEntity().getJumpType().contains(",")) {
                    return null;
                }
            }
            return module;
        }
    }
}
