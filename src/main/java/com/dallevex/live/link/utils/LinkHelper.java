/*
 * Static helpers for link-mic users, sharing no state. They find a seat entry by uid in a session
 * notify and copy stream parameters from a string map onto a LinkUser. They also fill a LinkUser
 * from a buffer parsed by JceUtils.parseJce into LinkMicUserInfo, compare two user lists, and
 * parse integers with a fallback, which applyStreamInfo uses for width and height.
 */
package com.dallevex.live.link.utils;

import android.text.TextUtils;

import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.live.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.live.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.live.link.common.session.jce.LinkMicUserInfo;
import com.dallevex.live.link.common.session.utils.JceUtils;

import java.util.List;
import java.util.Map;

public class LinkHelper {

    /**
     * Scans notify.vSeats in order and returns the first non-null entry whose lUid equals uid, or
     * null when none matches; notify and its vSeats list must not be null.
     */
    public static LinkMicSessionSeatStat findSeatStat(long uid, LinkMicSessionStatNotify notify) {
        for (int i = 0; i < notify.vSeats.size(); i++) {
            LinkMicSessionSeatStat item = notify.vSeats.get(i);
            if (item != null && item.lUid == uid) {
                return item;
            }
        }
        return null;
    }

    /**
     * A null map leaves the user untouched; otherwise stream_name and user_nick are always
     * assigned, so a missing key sets them to null.
     */
    public static void applyStreamInfo(LinkUser user, Map<String, String> param, StringBuilder logOut){
        if (null == param){
            return;
        }

        user.setStreamName(param.get("stream_name"));

        // Width and height keep their previous values when the key is absent, but a present
        // non-numeric value such as "abc" sets 0.
        if (null != param.get("video_width")){
            user.setVideoWidth(parseIntOrDefault(param.get("video_width"), 0));
        }

        if (null != param.get("video_height")){
            user.setVideoHeight(parseIntOrDefault(param.get("video_height"), 0));
        }

        // parseBoolean yields true only for "true" in any letter case, so a missing key resets
        // landscape to false on every call.
        user.setLandscape(Boolean.parseBoolean(param.get("is_landscape")));

        user.setNickName(param.get("user_nick"));

        // Each entry starts with a comma, so two users append as
        // ",{uid=1,width=720,height=1280},{uid=2,width=0,height=0}".
        if (null != logOut) {
            logOut.append(",{uid=")
                    .append(user.getUid())
                    .append(",width=")
                    .append(user.getVideoWidth()).append(",height=")
                    .append(user.getVideoHeight()).append("}");
        }
    }

    /**
     * Fills the given user, or a new one when it is null; if parsing yields null the user comes
     * back with its fields unchanged.
     */
    public static LinkUser parseUser(LinkUser user, byte[] buffer) {
        LinkMicUserInfo userInfo = JceUtils.parseJce(buffer, new LinkMicUserInfo());
        LinkUser linkUser = user;
        if (linkUser == null) {
            linkUser = new LinkUser();
        }
        if (userInfo != null) {
            linkUser.setUid(userInfo.lUID);
            linkUser.setRoomId(userInfo.lRoomID);
            linkUser.setGender(userInfo.iGender);
            linkUser.setAvatar(userInfo.sAvatar);
            linkUser.setNickName(userInfo.sNickName);
            linkUser.setCountryCode(userInfo.sCountryCode);
            linkUser.setDeviceType(userInfo.iDeviceType);
            linkUser.setRoyalLevel(userInfo.iRoyalLevel);
            linkUser.setCallingCode(userInfo.iCallingCode);
            linkUser.setFollowCount(userInfo.lFollowCnt);
        }
        return linkUser;
    }

    /**
     * 判断是否有变化，进行过滤
     * @return true 变化了； false 没有变化 (经过过滤，不满足回调条件)
     */
    public static boolean isUserListChanged(List<LinkUser> oldUser, List<LinkUser> newUser) {
        boolean oldNull = (oldUser == null);
        boolean newNull = (newUser == null);

        // 1, 两个都为空，没有变化
        if (oldNull && newNull) {
            return false;
        }

        // 2, 一个为空，有变化
        if ((oldNull || newNull)) {
            return true;
        }

        // 3, 长度不一样，有变化
        if (oldUser.size() != newUser.size()) {
            return true;
        }

        // Users are compared position by position, so the same users in another order count as
        // changed; every element must be non-null because toString is called on each.
        for (int i = 0; i < oldUser.size(); i++) {
            LinkUser oldUser1 = oldUser.get(i);
            LinkUser newUser1 = newUser.get(i);

            if (!oldUser1.toString().equals(newUser1.toString())) {
                // 4, 碰到不一致 则过滤不相等
                return true;
            }
        }

        // 5, 都比较过了 相等
        return false;
    }


    /**
     * Returns defValue for null or empty text and for any parse failure, which also prints the
     * stack trace; "12" gives 12, while " 12", "1.5" and "3000000000" give defValue.
     */
    public static int parseIntOrDefault(String str, int defValue) {
        int value = defValue;
        if (TextUtils.isEmpty(str)) {
            return value;
        }

        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

}
