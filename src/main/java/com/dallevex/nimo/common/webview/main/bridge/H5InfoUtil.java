/*
 * Builds room context for H5 pages in two forms: query parameters appended to a page URL, and an
 * H5LivingRoomInfo object for the host room. buildH5Url works only from the RoomBean passed in.
 * buildLivingRoomInfo reads the current host room from LivingRoomManager and adds scene, link and
 * screen-inset data from other managers. Both use fallback values instead of failing when no room
 * is available.
 */
package com.dallevex.nimo.common.webview.main.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.common.bean.H5LivingRoomInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import huya.com.libcommon.utils.SystemUI;

public abstract class H5InfoUtil {

    /**
     * Returns "" for a null or empty url, and returns the url unchanged for a null room.
     */
    public static String buildH5Url(String url, RoomBean roomBean,int viewType){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        if (roomBean == null){
            return url;
        }

        // The separator depends on the incoming url: "page" becomes "page?_anchorId=…", while
        // "page?x=1" becomes "page?x=1&_anchorId=…". Only the nickname and avatar URL go through
        // Uri.encode; the other values are appended as they are.
        if (url.contains("?")){
            url += "&_anchorId=" +roomBean.getAnchorId()+
                    "&_roomId="+roomBean.getId()+
                    "&_anchorLang="+roomBean.getLcid()+
                    "&_anchorCountryCode="+roomBean.getAnchorCountryCode()+
                    "&_businesstype="+roomBean.getBusinessType()+
                    "&_templatetype="+roomBean.getTemplateType()+
                    "&_gameId="+roomBean.getRoomType()+
                    "&_viewType="+viewType+
                    "&_nickname="+Uri.encode(roomBean.getAnchorName())+
                    "&_anchorAvatarUrl="+Uri.encode(roomBean.getAnchorAvatarUrl());
        }else {
            url += "?_anchorId=" +roomBean.getAnchorId()+
                    "&_roomId="+roomBean.getId()+
                    "&_anchorLang="+roomBean.getLcid()+
                    "&_anchorCountryCode="+roomBean.getAnchorCountryCode()+
                    "&_businesstype="+roomBean.getBusinessType()+
                    "&_templatetype="+roomBean.getTemplateType()+
                    "&_gameId="+roomBean.getRoomType()+
                    "&_viewType="+viewType+
                    "&_nickname="+Uri.encode(roomBean.getAnchorName())+
                    "&_anchorAvatarUrl="+Uri.encode(roomBean.getAnchorAvatarUrl());
        }

        // This is checked after appending, so "a/royal" also matches. It has become
        // "a/royal?_anchorId=…" and gains "&_source=3" at the end.
        if (url.contains("royal?")){
            url += "&_source=3";
        }

        return url;
    }



    public static H5LivingRoomInfo buildLivingRoomInfo(){
        // Casts the host room property value. A null value takes the fallback branch below.
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();

        H5LivingRoomInfo h5LivingRoomInfo = new H5LivingRoomInfo();
        // A room id of 0 is treated the same as no room.
        if (roomBean != null && roomBean.getId() != 0){
            h5LivingRoomInfo.setRoomid(roomBean.getId());
            h5LivingRoomInfo.setAnchorid(roomBean.getAnchorId());
            h5LivingRoomInfo.setNickname(roomBean.getAnchorName());
            h5LivingRoomInfo.setTemplateType(roomBean.getTemplateType());
            h5LivingRoomInfo.setBusinessType(roomBean.getBusinessType());
            h5LivingRoomInfo.setGameid(roomBean.getRoomType());
            h5LivingRoomInfo.setLcid(roomBean.getLcid());
            h5LivingRoomInfo.setRoomTheme(roomBean.getRoomTheme());
            h5LivingRoomInfo.setRoomTypeName(roomBean.getRoomTypeName());
            h5LivingRoomInfo.setAnchorAvatarUrl(roomBean.getAnchorAvatarUrl());
            h5LivingRoomInfo.setUserId(roomBean.getUserId());
            h5LivingRoomInfo.setRoomSort(roomBean.getRoomSort());
            h5LivingRoomInfo.setViewerNum(roomBean.getViewerNum());
            h5LivingRoomInfo.setFanCount(roomBean.getFanCount());
            h5LivingRoomInfo.setFollow(roomBean.isFollow());
            h5LivingRoomInfo.setLiveStreamStatus(roomBean.getLiveStreamStatus());
            h5LivingRoomInfo.setLcidText(roomBean.getLcidText());
            h5LivingRoomInfo.setIsLottery(roomBean.isLottery);
            h5LivingRoomInfo.setIsGuessing(roomBean.isGuessing);
            h5LivingRoomInfo.setMicroPKStatus(roomBean.getMicroPKStatus());
            h5LivingRoomInfo.setSuperscriptText(roomBean.getSuperscriptText());
            h5LivingRoomInfo.setAvatarBoxUrl(roomBean.getAvatarBoxUrl());
            h5LivingRoomInfo.setDynamicAvatarBoxUrl(roomBean.getDynamicAvatarBoxUrl());
            h5LivingRoomInfo.setAnchorAnnouncement(roomBean.getAnchorAnnouncement());
            h5LivingRoomInfo.setAnchorCountryCode(roomBean.getAnchorCountryCode());
            // Only an authenticated value of exactly 1 maps to true.
            h5LivingRoomInfo.setAuthenticatedAnchor(roomBean.getAuthenticatedAnchor() == 1);
            h5LivingRoomInfo.setRoomScreenshots(roomBean.roomScreenshots);


            // Scene type is 1 inside the living room, 2 outside it while
            // LivingFloatingMediaManager is active, and 0 otherwise. The inside check comes first,
            // so the floating state is ignored while in the room.
            if (!LivingRoomManager.getInstance().isOutsideLivingRoom()) {
                h5LivingRoomInfo.setLiveRoomSenceType(1);
            } else if (LivingFloatingMediaManager.getInstance().isActive()) {
                h5LivingRoomInfo.setLiveRoomSenceType(2);
            } else {
                h5LivingRoomInfo.setLiveRoomSenceType(0);
            }

            // Presenter linking can be true only for template type 2, and then only when
            // AnchorLinkManager's room status is above 0.
            if (roomBean.getTemplateType() == 2){
                h5LivingRoomInfo.setPresenterLinking(AnchorLinkManager.getInstance().getRoomStatus() > 0);
            }else {
                h5LivingRoomInfo.setPresenterLinking(false);
            }
        }else {
            // Fallback values: ids -1, strings empty, scene 0 and no linking. Fields not set here
            // keep whatever a new H5LivingRoomInfo starts with.
            h5LivingRoomInfo.setRoomid(-1);
            h5LivingRoomInfo.setAnchorid(-1);
            h5LivingRoomInfo.setNickname("");
            h5LivingRoomInfo.setLcid("");
            h5LivingRoomInfo.setGameid(-1);
            h5LivingRoomInfo.setBusinessType(-1);
            h5LivingRoomInfo.setRoomTheme("");
            h5LivingRoomInfo.setRoomTypeName("");
            h5LivingRoomInfo.setPresenterLinking(false);
            h5LivingRoomInfo.setLiveRoomSenceType(0);
        }

        // Status bar and navigation bar heights are set after both branches, so the page gets safe
        // insets even when there is no room.
        int safe_top = SystemUI.getStatusBarHeight();
        int safe_bottom = SystemUI.getNavigationBarHeight();
        h5LivingRoomInfo.setSafe_top(safe_top);
        h5LivingRoomInfo.setSafe_bottom(safe_bottom);


        return h5LivingRoomInfo;
    }


}
