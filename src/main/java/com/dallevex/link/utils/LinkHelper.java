/*
 * Static helpers for link-mic sessions that parse text to int with a fallback, look up a seat by
 * uid in a session stat notify, decode a byte array through JceUtils into a LinkUser, find a
 * LinkUser by uid in a list, and apply stream parameters from a map to a user. None of them keep
 * state; mergeUserInfo and updateUserFromParams change the LinkUser passed in, and
 * updateUserFromParams tells the caller whether the stream name, size or position changed.
 */
package com.dallevex.link.utils;

import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.calnorel.wup.nimobase.LinkMicSessionStatNotify;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.dallevex.link.common.session.utils.JceUtils;

import java.util.List;
import java.util.Map;

public abstract class LinkHelper {

    /**
     * Returns defaultValue for null or empty text and for any text Integer.parseInt rejects, such
     * as "12a" or " 7"; the exception is printed and not rethrown.
     */
    public static int parseIntOrDefault(String text, int defaultValue){
        if(TextUtils.isEmpty(text)){
            return defaultValue;
        }
        int result = defaultValue;
        try {
            result = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Scans notify.vSeats in order, skipping null entries, and returns the first seat whose lUid
     * equals uid, or null when none does; notify and its vSeats must be non-null.
     */
    public static LinkMicSessionSeatStat findSeatStat(long uid, LinkMicSessionStatNotify notify) {
        for (int i = 0; i < notify.vSeats.size(); i++) {
            LinkMicSessionSeatStat seatStat = notify.vSeats.get(i);
            if (seatStat != null && seatStat.lUid == uid) {
                return seatStat;
            }
        }
        return null;
    }

    /**
     * The result is never null: a null user is replaced by a new LinkUser, and if decoding gives
     * null the user comes back unchanged; otherwise only the listed fields are overwritten and the
     * others keep their values.
     */
    public static LinkUser mergeUserInfo(LinkUser user, byte[] userByteArray) {
        LinkMicUserInfo data = (LinkMicUserInfo) JceUtils.decodeStruct(userByteArray, new LinkMicUserInfo());
        if(user == null){
            user = new LinkUser();
        }
        if(data != null){
            user.setUid(data.lUID);
            user.setRoomID(data.lRoomID);
            user.setGender(data.iGender);
            user.setAvatar(data.sAvatar);
            user.setNickName(data.sNickName);
            user.setCountryCode(data.sCountryCode);
            user.setDeviceType(data.iDeviceType);
            user.setRoyalLevel(data.iRoyalLevel);
            user.setCallingCode(data.iCallingCode);
            user.setFollowCnt(data.lFollowCnt);
            user.pkRankInfo = data.tPKRankInfo;
        }
        return user;
    }

    /**
     * Returns the first element whose uid matches, or null for a null list or no match; every
     * element must be a non-null LinkUser, or the cast or getUid call fails.
     */
    public static LinkUser findUser(List dataList, long uid) {
        if(dataList != null){
            for (int i = 0; i < dataList.size() && dataList.size() > 0; i++) {
                LinkUser data = (LinkUser) dataList.get(i);
                if(data.getUid() == uid){
                    return data;
                }

            }
        }

        return null;
    }


    /**
     * Only stream name, width, height and position count toward the returned flag, so a call that
     * moves a user from pos 1 to pos 2 with the same stream returns true, while a changed nick or
     * landscape flag alone returns false.
     */
    public static boolean updateUserFromParams(LinkUser user, int seatPos, Map paramsMap, StringBuilder builderExtTag) {
        boolean change = false;
        if(paramsMap != null){
            String oldVal = user.getStreamName() + "," + user.getVideoWidth() + "," + user.getVideoHeight() + "," + user.getPos();
            // The stream name is always assigned, so a map without "stream_name" clears it to
            // null; width and height are kept when their keys are absent and become 0 when their
            // text is not a number.
            user.setStreamName((String) paramsMap.get("stream_name"));
            if(paramsMap.get("video_width") != null){
                user.setVideoWidth(parseIntOrDefault((String) paramsMap.get("video_width"), 0));
            }
            if(paramsMap.get("video_height") != null){
                user.setVideoHeight(parseIntOrDefault((String) paramsMap.get("video_height"), 0));
            }
            // A missing "is_landscape" gives parseBoolean(null), which is false.
            user.setLangScape(Boolean.parseBoolean((String) paramsMap.get("is_landscape")));
            user.setNickName((String) paramsMap.get("user_nick"));
            user.setPos(seatPos);
            if(builderExtTag != null){
                // Each fragment starts with a comma, so repeated calls on one builder produce a
                // comma-separated list of user entries.
                builderExtTag
                        .append(",{uid=")
                        .append(user.getUid())
                        .append(",width=")
                        .append(user.getVideoWidth())
                        .append(",height=")
                        .append(user.getVideoHeight())
                        .append(",streamName=")
                        .append(user.getStreamName())
                        .append(",pos=")
                        .append(seatPos)
                        .append("}");
            }
            String newVal = user.getStreamName() + "," + user.getVideoWidth() + "," + user.getVideoHeight() + "," + user.getPos();
            if(!newVal.equals(oldVal)){
                change = true;
            }
        }
        return change;
    }
}
