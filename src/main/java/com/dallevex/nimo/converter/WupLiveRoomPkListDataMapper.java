/*
 * Converts a list of server PK-pairing records into TopPkRoomBean items, each holding two room
 * beans and the two scores. transform walks the input, skips null records and calls toRoomBean
 * once per side, so each non-null record yields one bean whose roomBeanA and roomBeanB are filled
 * independently. toRoomBean copies the room view field by field into a new RoomBean and rebuilds
 * the screenshot, cover-label and anchor-label lists as bean objects. As a side effect it
 * registers the room's stream package with the shared StreamPkgCache singleton. The mapper has no
 * fields, so one instance can be reused across calls.
 */
package com.dallevex.nimo.converter;

import android.text.TextUtils;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupLiveRoomPkListDataMapper implements Mapper<ArrayList<LiveRoomPKInfo>, ArrayList<TopPkRoomBean>> {

    /**
     * Returns null for a null view, so a pairing with a missing side gets a null roomBeanA or
     * roomBeanB rather than an empty bean; callers must check each side.
     */
    private RoomBean toRoomBean(LiveRoomView roomView) {
        if (roomView == null) return null;
        RoomBean homeBean = new RoomBean();
        homeBean.setLabelView(roomView.getActivityLabelView());
        homeBean.setPkLiveRoomView(roomView.getPkLiveRoomView());
        homeBean.setId(roomView.getId());
        homeBean.setAnchorAnnouncement(roomView.getAnchorAnnouncement());
        homeBean.setAnchorAvatarUrl(roomView.getAnchorAvatarUrl());
        homeBean.setAnchorCountryCode(roomView.getAnchorCountryCode());
        homeBean.setAnchorId(roomView.getAnchorId());
        homeBean.setAnchorName(roomView.getAnchorName());
        homeBean.setFanCount(roomView.getFanCount());
        homeBean.setFollow(roomView.getIsFollow());
        // The numeric lcid is stored as its decimal text, e.g. 5 becomes "5".
        homeBean.setLcid(String.valueOf(roomView.getLcid()));
        homeBean.setLcidText(roomView.getLcidText());
        homeBean.setLiveStreamStatus(roomView.getLiveStreamStatus());
        homeBean.setLottery(roomView.getIsLottery());
        // A null screenshot list from the server becomes an empty list, so the bean never holds
        // null here; the cover and anchor label lists below follow the same rule.
        List<HomeRoomScreenShotBean> homeRoomScreenshots = new ArrayList<>();
        if (roomView.getRoomScreenshots() != null) {
            for (RoomScreenshotsView screenshot : roomView.getRoomScreenshots()) {
                HomeRoomScreenShotBean homeRoomScreenshot = new HomeRoomScreenShotBean();
                homeRoomScreenshot.setKey(screenshot.getScreenshotKey());
                homeRoomScreenshot.setUrl(screenshot.getUrl());
                homeRoomScreenshots.add(homeRoomScreenshot);
            }
        }

        homeBean.setRoomScreenshots(homeRoomScreenshots);
        homeBean.setRoomSort(roomView.getRoomSort());
        homeBean.setRoomTheme(roomView.getRoomTheme());
        homeBean.setRoomType(roomView.getRoomType());
        homeBean.setRoomTypeName(roomView.getRoomTypeName());
        homeBean.setUserId(roomView.getUserId());
        homeBean.setViewerNum(roomView.getViewerNum());
        homeBean.setTemplateType(roomView.getTemplateType());
        homeBean.setEndLiveTime(roomView.getEndLiveTime());
        homeBean.setAiRecommend(roomView.getAiRecommend());
        homeBean.setPK(roomView.getMicroPKStatus());
        homeBean.setCoverStyle(roomView.coverStyle);

        List<CoverLabelBean> homeCoverLabels = new ArrayList<>();
        if (roomView.getCoverLabels() != null) {
            for (CoverLabelView covers : roomView.getCoverLabels()) {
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
        homeBean.setCoverLabels(homeCoverLabels);
        // The cache check below reads the id and the package back from the bean, so it must stay
        // after setId and this setter.
        homeBean.setmStreamPkg(roomView.getMStreamPkg());
        // 如果房间推流包信息不为空，则记录到缓存中
        if (homeBean.getId() > 0 && !TextUtils.isEmpty(homeBean.getmStreamPkg())) {
            // Only a positive room id with a non-empty package is written; for id 0 or a blank
            // package no call is made, so any entry already cached for that id stays as it was.
            StreamPkgCache.Companion.getInstance().cacheStreamPkg(homeBean.getId(), homeBean.getmStreamPkg());
        }
        List<AnchorLabelBean> anchorLabels = new ArrayList<>();
        if (roomView.getAnchorLabels() != null) {
            for (AnchorLabelView labels : roomView.getAnchorLabels()) {
                AnchorLabelBean homeLabels = new AnchorLabelBean();
                homeLabels.setLabelId(labels.getLabelId());
                homeLabels.setSort(labels.getSort());
                homeLabels.setLabelName(labels.getLabelName());
                homeLabels.setAnchorLabelType(labels.getAnchorLabelType());
                anchorLabels.add(homeLabels);
            }
        }
        homeBean.setAnchorLabels(anchorLabels);
        homeBean.setIsGuessing(roomView.getIsGuessing());
        homeBean.setSuperscriptText(roomView.getSuperscriptText());
        homeBean.setSuperscriptType(roomView.getSuperscriptType());
        homeBean.setStrategy(roomView.getStrategy());
        homeBean.setSource(roomView.getSource());
        homeBean.setPkSummaryView(roomView.getPkSummaryView());
        return homeBean;
    }

    @Override
    public ArrayList transform(ArrayList pks) {
        if (pks == null) return null;
        ArrayList<TopPkRoomBean> pkRooms = new ArrayList<>();
        for (LiveRoomPKInfo pk : (ArrayList<LiveRoomPKInfo>)pks) {
            // Null records are dropped, so the output can be shorter than the input; the remaining
            // records keep their order.
            if (pk == null) continue;
            TopPkRoomBean pkRoomBean = new TopPkRoomBean();
            pkRoomBean.roomBeanA = toRoomBean(pk.liveRoomViewA);
            pkRoomBean.roomBeanB = toRoomBean(pk.liveRoomViewB);
            // Scores are copied straight from the record with no check against the room beans, so
            // they are set even when one or both sides are null.
            pkRoomBean.pkScoreA = pk.pkScoreA;
            pkRoomBean.pkScoreB = pk.pkScoreB;
            pkRooms.add(pkRoomBean);
        }

        return pkRooms;
    }
}
