/*
 * Answers anchor invite questions by combining remote switch objects with local flags.
 * StreamerInvite and HomeInvite come from SwitchManager, and the private getters replace a missing
 * one with a default instance, so they never return null. Display flags, the invite dialog type
 * and the lottery URL are stored in shared preferences under android_remote_config. The hide and
 * set methods write those flags, and the should and get methods read them back with defaults
 * applied.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.HomeInvite;
import com.dallevex.nimo.switch_config.bean.StreamerInvite;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

public abstract class AnchorInviteSwitchManager {

    /**
     * In-memory copy of the lottery URL; when it is non-empty, it is returned before preferences
     * are consulted.
     */
    public static String lotteryUrl = "";

    public static boolean isStreamerInviteEnabled() {
        StreamerInvite streamerInvite = getStreamerInvite();
        return  streamerInvite.isStatus();
    }

    public static boolean shouldShowInviteTip() {
        // Both the invite switch and the stored tip flag must be true; the flag reads as true
        // until hideInviteTip stores false.
        return isStreamerInviteEnabled()&&SharedPreferenceManager.getBoolean(
                "android_remote_config",
                "android_showAnchorInviteTip", true);
    }

    public static void hideInputInviteCode() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorInputInviteCode", false);
    }

    public static void hideInviteTip() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorInviteTip", false);
    }

    public static void hideMeRedPoint() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_home_tab_me_red_point", false);
    }

    private static StreamerInvite getStreamerInvite() {
        StreamerInvite streamerInvite = SwitchManager.getInstance().getConfig(StreamerInvite.class);

        if (streamerInvite != null) {
            return streamerInvite;
        }
        return new StreamerInvite();
    }

    public static int getInviteDialogType() {
        return SharedPreferenceManager.getInt(
                "android_remote_config",
                "android_showAnchorInviteDialogType", 0);
    }

    private static HomeInvite getHomeInvite() {
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            return homeInvite;
        }
        return new HomeInvite();
    }

    public static int getInviteEntryType() {

        // The streamer invite is checked first, so when both switches are on the result is 2, not
        // 1; 0 means neither switch is on.
        if (getStreamerInvite().isStatus()) {
            return  2;
        }else if(getHomeInvite().isStatus()){
            return  1;
        }
        return  0;
    }

    public static String getLotteryUrl() {
        // Lookup order is the in-memory URL if non-empty, then the stored URL, then the constant
        // default.
        return !lotteryUrl.equals("")?lotteryUrl:
                SharedPreferenceManager.getString(
                        "android_remote_config",
                        "android_showAnchorSuperLotteryUrl",
                        Constant.ANCHOR_INVITED_LIOTTERY_URL);
    }

    /**
     * 主播邀请是否对当前用户可用（需开关打开且为自然量用户）
     */
    public static boolean isOrganicInviteEligible() {
        // && binds tighter than ||, so this is true when there is no user info, or when
        // anchorAwardStage is 0 and anchorUniqueUser is above 0. For example, stage 0 with 3
        // unique users passes, while stage 1 with 3 fails.
        boolean canInvite = UserMgr.getInstance().getUserInfo() == null || !UserMgr.getInstance().hasUserInfo()
                || UserMgr.getInstance().getUserInfo().anchorAwardStage == 0
                && UserMgr.getInstance().getUserInfo().anchorUniqueUser > 0;

        return  canInvite && isStreamerInviteEnabled() && AppFlyerSdk.getInstance().isOrganicUser();
    }

    /**
     * 是否需要显示邀请提示
     */
    public static boolean shouldShowInviteTipForUser() {
        return  isOrganicInviteEligible() && SharedPreferenceManager.getBoolean(
                "android_remote_config",
                "android_showAnchorInviteTip", true);
    }

    /**
     * 是否需要显示我的tab红点
     */
    public static boolean shouldShowMeRedPoint() {

        return  getStreamerInvite().isStatus() && SharedPreferenceManager.getBoolean(
                "android_remote_config",
                "android_home_tab_me_red_point", true);
    }


    public static void setLotteryUrl(String url) {
         lotteryUrl = url;
         // Writes the memory copy and preferences together, so getLotteryUrl still finds the value
         // through its fallback once the static field starts empty again.
         SharedPreferenceManager.putString(
                "android_remote_config",
                "android_showAnchorSuperLotteryUrl",
                url);
    }

    public static void setInviteDialogType(int type) {
        SharedPreferenceManager.putInt(
                 "android_remote_config",
                 "android_showAnchorInviteDialogType", type);
    }


}
