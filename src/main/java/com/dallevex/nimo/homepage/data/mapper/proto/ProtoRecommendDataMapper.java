/*
 * Converts a protobuf recommend module view into a RecommendDataBean holding the column's header
 * fields and one RoomBean per live room. map first runs the module through RecommendFilterStrategy
 * and returns null for anything it rejects. For each surviving room it copies scalar fields,
 * screenshots, cover labels and anchor labels into new beans and decodes the JCE room line bytes.
 * For modules whose jump type is "0", it also logs one tracking event per room with that room's
 * aiRecommend value. Rooms keep the order the proto lists them in.
 */
package com.dallevex.nimo.homepage.data.mapper.proto;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.google.protobuf.ByteString;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.data.mapper.FilterStrategy;
import com.dallevex.nimo.homepage.data.mapper.Mapper;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageLiveRoomView;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageRecommendModuleView;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView to RecommendDataBean
 */
public final class ProtoRecommendDataMapper implements
        Mapper<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, RecommendDataBean> {
    /**
     * The strategy has no fields, so one shared instance serves every call.
     */
    private final RecommendFilterStrategy filterStrategy = new RecommendFilterStrategy();

    @Override
    public RecommendDataBean map(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView nmHomePageRecommendModuleView) {
        // 过滤掉没有房间或 jumpType 含 "," 的模块
        NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView moduleView = filterStrategy.filter(nmHomePageRecommendModuleView);
        // Past the filter, the column entity is non-null and the room list is non-empty, so the
        // null checks below always pass here.
        if (moduleView != null) {
            RecommendDataBean recommendDataBean = new RecommendDataBean();
            if (moduleView.getRecommendColumnEntity() != null) {
                recommendDataBean.setId(moduleView.getRecommendColumnEntity().getId());
                recommendDataBean.setJumpType(moduleView.getRecommendColumnEntity().getJumpType());
                recommendDataBean.setLogo(moduleView.getRecommendColumnEntity().getLogo());
                recommendDataBean.setTitle(moduleView.getRecommendColumnEntity().getTitle());
                recommendDataBean.setBusinessType(moduleView.getRecommendColumnEntity().getBusinessType());
            }

            // Computed once per module from the copied jump type; the constant-first equals yields
            // false rather than throwing when the jump type is null.
            boolean isJumpType = "0".equals(recommendDataBean.getJumpType());

            if (moduleView.getLiveRoomViewListList() != null) {
                List<RoomBean> roomList = new ArrayList<>();
                for (NimoHomePageLiveRoomView.NMHomePageLiveRoomView rowList : moduleView.getLiveRoomViewListList()) {
                    // Null entries in the room list are skipped, so the bean's room list can be
                    // shorter than the proto's.
                    if (rowList == null) {
                        continue;
                    }
                    RoomBean rowBean = new RoomBean();
                    rowBean.setId(rowList.getId());
                    rowBean.setAnchorAnnouncement(rowList.getAnchorAnnouncement());
                    rowBean.setAnchorAvatarUrl(rowList.getAnchorAvatarUrl());
                    rowBean.setAnchorCountryCode(rowList.getAnchorCountryCode());
                    rowBean.setAnchorId(rowList.getAnchorId());
                    rowBean.setAnchorName(rowList.getAnchorName());
                    rowBean.setFanCount(rowList.getFanCount());
                    rowBean.setFollow(rowList.getIsFollow());
                    // The numeric lcid is stored as its decimal string, for example 25 becomes
                    // "25".
                    rowBean.setLcid(String.valueOf(rowList.getLcid()));
                    rowBean.setLcidText(rowList.getLcidText());
                    rowBean.setLiveStreamStatus(rowList.getLiveStreamStatus());
                    rowBean.setLottery(rowList.getIsLottery());
                    // Screenshots are copied in order into a fresh list, so a room with no
                    // screenshots gets an empty list on the bean.
                    List<HomeRoomScreenShotBean> roomScreenshotBeans = new ArrayList<>();
                    for (NimoHomePageLiveRoomView.NMHomePageLiveRoomView.NMHomePageRoomScreenshot roomScreenshot : rowList.getRoomScreenshotsList()) {
                        HomeRoomScreenShotBean shotBean = new HomeRoomScreenShotBean();
                        shotBean.setKey(roomScreenshot.getKey());
                        shotBean.setUrl(roomScreenshot.getUrl());
                        roomScreenshotBeans.add(shotBean);
                    }
                    rowBean.setRoomScreenshots(roomScreenshotBeans);
                    rowBean.setRoomSort(rowList.getRoomSort());
                    rowBean.setRoomTheme(rowList.getRoomTheme());
                    rowBean.setRoomType(rowList.getRoomType());
                    rowBean.setRoomTypeName(rowList.getRoomTypeName());
                    rowBean.setUserId(rowList.getUserId());
                    rowBean.setViewerNum(rowList.getViewerNum());
                    rowBean.setBusinessType(rowList.getBusinessType());
                    rowBean.setEndLiveTime(rowList.getEndLiveTime());
                    rowBean.setAiRecommend(rowList.getAiRecommend());
                    rowBean.setPK(rowList.getMicroPKStatus());

                    // Cover labels, and the anchor labels below, always end up as a list on the
                    // bean, which is empty when the proto list is null or empty.
                    List<CoverLabelBean> coverLabels = new ArrayList<>();
                    if (rowList.getCoverLabelsList() != null) {
                        for (NimoHomePageLiveRoomView.NMHomePageLiveRoomView.NMHomePageCoverLabelView coverLabelView : rowList.getCoverLabelsList()) {
                            CoverLabelBean coverLabelBean = new CoverLabelBean();
                            coverLabelBean.setId(coverLabelView.getId());
                            coverLabelBean.setColorType(coverLabelView.getColorType());
                            coverLabelBean.setLabelType(coverLabelView.getLabelType());
                            coverLabelBean.setSort(coverLabelView.getSort());
                            coverLabelBean.setTitle(coverLabelView.getTitle());
                            coverLabelBean.setNumber(coverLabelView.getNumber());
                            coverLabels.add(coverLabelBean);
                        }
                    }
                    rowBean.setCoverLabels(coverLabels);

                    List<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
                    // Each anchor label keeps its id, sort, name and type; no sorting is applied,
                    // so labels stay in proto order.
                    if (rowList.getAnchorLabelsList() != null) {
                        for (NimoHomePageLiveRoomView.NMHomePageLiveRoomView.NMHomePageAnchorLabelView anchorLabelView : rowList.getAnchorLabelsList()) {
                            AnchorLabelBean anchorLabelBean = new AnchorLabelBean();
                            anchorLabelBean.setLabelId(anchorLabelView.getLabelId());
                            anchorLabelBean.setSort(anchorLabelView.getSort());
                            anchorLabelBean.setLabelName(anchorLabelView.getLabelName());
                            anchorLabelBean.setAnchorLabelType(anchorLabelView.getAnchorLabelType());
                            anchorLabelBeans.add(anchorLabelBean);
                        }
                    }
                    rowBean.setAnchorLabels(anchorLabelBeans);
                    rowBean.setIsGuessing(rowList.getIsGuessing());
                    rowBean.setSuperscriptText(rowList.getSuperscriptText());
                    rowBean.setSuperscriptType(rowList.getSuperscriptType());

                    // report aiRecommend for jumpType 0 modules
                    if (isJumpType) {
                        // This runs after aiRecommend was copied onto rowBean, so moving it above
                        // that setter would report the bean's default value; a module with four
                        // rooms sends four events.
                        DataTrackerManager.getInstance().onEvent("pageview/position", null, rowBean.getAiRecommend());
                    }
                    // The JCE-encoded room line bytes are decoded into a new RoomLineInfo for each
                    // room, so beans never share a decoded instance.
                    ByteString roomLineInfo = rowList.getRoomLineInfo();
                    if (roomLineInfo != null) {
                        RoomLineInfo info = new RoomLineInfo();
                        JceInputStream jceInputStream = new JceInputStream(roomLineInfo.toByteArray());
                        info.readFrom(jceInputStream);
                        rowBean.setRoomLineInfo(info);
                    }
                    // Only a non-empty stream package is copied; otherwise the bean keeps its
                    // default value.
                    if (!TextUtils.isEmpty(rowList.getMStreamPkg())) {
                        rowBean.setmStreamPkg(rowList.getMStreamPkg());
                    }
                    roomList.add(rowBean);
                }
                // Set only when the proto list is non-null, which the filter already ensures.
                recommendDataBean.setLiveRoomList(roomList);
            }
            return recommendDataBean;
        }
        // Null here means the filter rejected the module, so callers mapping lists must skip it.
        return null;
    }

    /**
     * recommended filter strategy
     */
    static final class RecommendFilterStrategy implements FilterStrategy<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> {
        /**
         * Passes the same object through or returns null; it never builds a modified copy.
         */
        @Override
        public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView filter(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView nmHomePageRecommendModuleView) {
            // A module passes only with a column entity, at least one room, and a jump type that
            // is null or contains no comma: "0" and null pass, while "1,2" is rejected.
            if (nmHomePageRecommendModuleView != null
                    && nmHomePageRecommendModuleView.getRecommendColumnEntity() != null
                    && nmHomePageRecommendModuleView.getLiveRoomViewListList() != null
                    && nmHomePageRecommendModuleView.getLiveRoomViewListList().size() > 0
                    && (nmHomePageRecommendModuleView.getRecommendColumnEntity().getJumpType() == null
                    || !nmHomePageRecommendModuleView.getRecommendColumnEntity().getJumpType().contains(","))) {
                return nmHomePageRecommendModuleView;
            }
            return null;
        }
    }
}
