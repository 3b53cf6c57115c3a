/*
 * Holds the position of the last follow click in a game room until a follow report consumes it.
 * setFollowType stores the position and marks it pending. consumeFollowType(true) clears the flag
 * but keeps the value. resetFollowType restores "streamer_tab" with no pending flag.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.utils.LogUtil;

public abstract class LivingGameRoomFollowType {

    //记录关注点击的位置
    private static String followType = "";
    public static boolean hasPendingType = false;

    public static void resetFollowType() {
        followType = "streamer_tab";
        hasPendingType = false;
    }

    public static void setFollowType(String followType) {
        LivingGameRoomFollowType.followType = followType;
        hasPendingType = true;
        LogUtil.debugWithTag("LivingGameRoomFollowType", "devuser LivingRoomUtil : setNowType : " + followType);
    }

    public static String consumeFollowType(boolean consumed) {
        if(consumed) {
            hasPendingType = false;
        }
        return followType;
    }
}
