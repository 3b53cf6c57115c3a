/*
 * Reports share-attribution events from the share data held by AppFlyerSdk. Login and register
 * events are tracked only when at least one of from, roomid, shareuser or source is non-empty. A
 * register event also forwards the room id and sharer id to NimoMainNsService.
 */
package com.dallevex.nimo.common.utils;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.model.NimoMainNsService;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;

public abstract class ShareDataTrack {

    /**
     * Set only after a login event with share data has been sent; trackLogin then skips calls
     * where newUser is true.
     */
    public static boolean loginTracked;

    public static void trackLogin(boolean newUser){
        if(loginTracked && newUser){
            return;
        }
        // Passes fromfan as false, so newuser_ is always "0" for events from this path.
        reportLoginTrack(newUser, false);
    }

    public static void reportLoginTrack(boolean newUser, boolean fromfan){
        // With no share data, nothing is tracked and loginTracked stays unchanged.
        if (AppFlyerSdk.getInstance().getShareData() == null) {
            return;
        }
        String from = AppFlyerSdk.getInstance().getShareData().getFrom();
        String roomid = AppFlyerSdk.getInstance().getShareData().getRoomid();
        String shareuser = AppFlyerSdk.getInstance().getShareData().getShareuser();
        String source = AppFlyerSdk.getInstance().getShareData().getSource();
        boolean firstIn = AppFlyerSdk.getInstance().getShareData().isFirstIn();

        // Events are sent only when at least one share value exists; empty values are left out of
        // the map rather than sent blank.
        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(roomid) || !TextUtils.isEmpty(shareuser) ||
                !TextUtils.isEmpty(source)) {
            HashMap<String, String> map = new HashMap<>();

            if (!TextUtils.isEmpty(from)) {
                map.put("from_", from);
            }
            if (!TextUtils.isEmpty(roomid)) {
                map.put("roomid_", roomid);
            }
            if (!TextUtils.isEmpty(shareuser)) {
                map.put("custom_", shareuser);
            }
            if(!TextUtils.isEmpty(source)) {
                map.put("platform_", source);
            }

            // alreadylogin_ takes its value from the newUser argument.
            map.put("alreadylogin_", newUser  ? "1" : "0");
            // newuser_ is "1" only when the caller passes fromfan and the share data is marked as
            // first-in.
            map.put("newuser_", (fromfan && firstIn) ? "1" : "0");

            DataTrackerManager.getInstance().track("usr/click/login/from_share", map);
            LogUtil.info("AppFlyer", "login-track:");

            loginTracked = true;
        }
    }

    public static void reportRegisterTrack(){
        if (AppFlyerSdk.getInstance().getShareData() == null) {
            return;
        }
        String from = AppFlyerSdk.getInstance().getShareData().getFrom();
        String roomid = AppFlyerSdk.getInstance().getShareData().getRoomid();
        String shareuser = AppFlyerSdk.getInstance().getShareData().getShareuser();
        String source = AppFlyerSdk.getInstance().getShareData().getSource();

        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(roomid) || !TextUtils.isEmpty(shareuser) ||
                !TextUtils.isEmpty(source)) {
            HashMap<String, String> map = new HashMap<>();

            if (!TextUtils.isEmpty(from)) {
                map.put("from_", from);
            }
            if (!TextUtils.isEmpty(roomid)) {
                map.put("roomid_", roomid);
            }
            if (!TextUtils.isEmpty(shareuser)) {
                map.put("custom_", shareuser);
            }
            if(!TextUtils.isEmpty(source)) {
                map.put("platform_", source);
            }

            DataTrackerManager.getInstance().track("usr/click/register/from_share", map);
            LogUtil.info("AppFlyer", "register-track");

            try {
                // Parsing runs after the tracking call, so a null, empty or non-numeric roomid or
                // shareuser skips only the server report.
                long roomId = Long.parseLong(roomid);
                long fuid = Long.parseLong(shareuser);
                NimoMainNsService.INSTANCE.reportRegisterEvent(UserMgr.getInstance().getUdbUserId(), roomId, from, fuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportHashtagShare(String hashtagId, String title){
        HashMap<String, String> map = new HashMap<>();
        // No share data is needed here; null arguments are stored as-is, since HashMap accepts
        // null values.
        map.put("hashtagid", hashtagId);
        map.put("name", title);

        DataTrackerManager.getInstance().track("usr/click/share_page/hashtag_page", map);
    }
}
