/*
 * Converts a list of live-room views into a new list of RoomBean, one bean per non-null room, in
 * source order. Each bean gets the room's scalar fields plus screenshot, cover-label and
 * anchor-label sub-lists, built the same way: an empty list when the source has none, otherwise
 * one bean per source entry. No filtering, deduplication or tracking happens here. A null input
 * list gives null, and an empty one gives an empty list.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.duowan.Nimo.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间列表数据Mapper
 * 从Wup数据层的ArrayList<LiveRoomView>转换为业务层的ArrayList<RoomBean>
 */
public class WupRoomBeanListDataMapper implements Mapper<ArrayList<LiveRoomView>, ArrayList<RoomBean>> {

    @Override
    public ArrayList<RoomBean> map(ArrayList<LiveRoomView> wupRoomList) {
        // Null input gives null, while empty input gives an empty list, so callers must tell the
        // two apart.
        if (wupRoomList == null) {
            return null;
        }

        // The result is a new list, so later changes to it do not touch wupRoomList.
        ArrayList<RoomBean> roomList = new ArrayList<>();

        // 逐个转换房间并添加到列表
        for (LiveRoomView wupRoom : wupRoomList) {
            // Null entries are skipped. With 4 views of which 1 is null, the result holds 3 beans.
            if (wupRoom != null) {
                RoomBean roomBean = new RoomBean();
                roomBean.setId(wupRoom.getId());
                roomBean.setAnchorAnnouncement(wupRoom.getAnchorAnnouncement());
                roomBean.setAnchorAvatarUrl(wupRoom.getAnchorAvatarUrl());
                roomBean.setAnchorCountryCode(wupRoom.getAnchorCountryCode());
                roomBean.setAnchorId(wupRoom.getAnchorId());
                roomBean.setAnchorName(wupRoom.getAnchorName());
                roomBean.setFanCount(wupRoom.getFanCount());
                roomBean.setFollow(wupRoom.getIsFollow());
                // The bean stores lcid as its String.valueOf text.
                roomBean.setLcid(String.valueOf(wupRoom.getLcid()));
                roomBean.setLcidText(wupRoom.getLcidText());
                roomBean.setLiveStreamStatus(wupRoom.getLiveStreamStatus());
                roomBean.setLottery(wupRoom.getIsLottery());

                // 设置房间截图列表
                List<HomeRoomScreenShotBean> screenshots = new ArrayList<>();
                if (wupRoom.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView wupScreenshot : wupRoom.getRoomScreenshots()) {
                        HomeRoomScreenShotBean screenshot = new HomeRoomScreenShotBean();
                        screenshot.setKey(wupScreenshot.getScreenshotKey());
                        screenshot.setUrl(wupScreenshot.getUrl());
                        screenshots.add(screenshot);
                    }
                }
                roomBean.setRoomScreenshots(screenshots);

                // Sort, theme, type, type name, user, viewer count, business type and end time are
                // copied as given, without conversion.
                roomBean.setRoomSort(wupRoom.getRoomSort());
                roomBean.setRoomTheme(wupRoom.getRoomTheme());
                roomBean.setRoomType(wupRoom.getRoomType());
                roomBean.setRoomTypeName(wupRoom.getRoomTypeName());
                roomBean.setUserId(wupRoom.getUserId());
                roomBean.setViewerNum(wupRoom.getViewerNum());
                roomBean.setBusinessType(wupRoom.getBusinessType());
                roomBean.setEndLiveTime(wupRoom.getEndLiveTime());
                // aiRecommend is only copied here. This mapper sends no tracking events for it.
                roomBean.setAiRecommend(wupRoom.getAiRecommend());
                roomBean.setPK(wupRoom.getMicroPKStatus());

                // 设置封面标签列表
                List<CoverLabelBean> coverLabels = new ArrayList<>();
                if (wupRoom.getCoverLabels() != null) {
                    for (CoverLabelView wcv : wupRoom.getCoverLabels()) {
                        CoverLabelBean cv = new CoverLabelBean();
                        cv.setId(wcv.getId());
                        cv.setColorType(wcv.getColorType());
                        cv.setLabelType(wcv.getLabelType());
                        cv.setSort(wcv.getSort());
                        cv.setTitle(wcv.getTitle());
                        cv.setNumber(wcv.getNumber());
                        coverLabels.add(cv);
                    }
                }
                roomBean.setCoverLabels(coverLabels);

                // 设置主播标签列表
                List<AnchorLabelBean> anchorLabels = new ArrayList<>();
                if (wupRoom.getAnchorLabels() != null) {
                    for (AnchorLabelView alv : wupRoom.getAnchorLabels()) {
                        AnchorLabelBean av = new AnchorLabelBean();
                        av.setLabelId(alv.getLabelId());
                        av.setSort(alv.getSort());
                        av.setLabelName(alv.getLabelName());
                        av.setAnchorLabelType(alv.getAnchorLabelType());
                        anchorLabels.add(av);
                    }
                }
                roomBean.setAnchorLabels(anchorLabels);

                roomBean.setIsGuessing(wupRoom.getIsGuessing());
                roomBean.setRoomLineInfo(wupRoom.getRoomLineInfo());
                roomBean.setSuperscriptText(wupRoom.getSuperscriptText());
                roomBean.setSuperscriptType(wupRoom.getSuperscriptType());

                // 添加到列表
                roomList.add(roomBean);
            }
        }

        // The returned list holds one bean for each non-null source room, so its size equals the
        // count of non-null views.
        return roomList;
    }
}
