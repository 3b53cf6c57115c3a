/*
 * Reads and resets boolean flags kept through SharedPreferenceManager, each defaulting to false
 * when never written, and decides whether the invite feature applies to the current user.
 * Eligibility combines a remote switch from SwitchManager with login state from UserMgr and
 * attribution state from AppFlyerSdk.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.HomeInvite;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public abstract class MineSpConfig {
    /**
     * Last switch value seen, kept across calls. When the config is missing, the previous value is
     * used, which starts as false.
     */
    private static boolean inviteStatus = false;

    public static void resetTopRankRedHot() { /*重置排行榜小红点*/
        SharedPreferenceManager.putBoolean(
                "mine_top_rank_red_hot_record",
                "mine_top_rank_red_hot",
                Boolean.FALSE);
    }

    /**
     * 邀请好友小红点是否显示
     */
    public static boolean isInviteRedHot() {
        return SharedPreferenceManager.getBoolean("mine_invite_red_hot", "mine_invite_red_hot", Boolean.FALSE);
    }

    /**
     * 任务标签小红点
     */
    public static boolean isTaskTabRedHot() {
        return SharedPreferenceManager.getBoolean("mine_tab_frament_task_red_hot", "mine_tab_frament_task_red_hot", Boolean.FALSE);
    }


    public static boolean isInviteEligible() {
        HomeInvite inviteConfig = (HomeInvite) SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (inviteConfig != null) {
            /*总开关*/
            inviteStatus = inviteConfig.isStatus();
        }

        // Net rule: the result is true only if the switch is on, the user is organic, and either
        // user info is absent or the user is a unique new user.
        if (inviteStatus) {
            // 兼容出现已登录未获去用户信息
            if (!UserMgr.getInstance().hasUserInfo() && AppFlyerSdk.getInstance().isOrganicUser()) {
                // 有资格
                return true;
            } else if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().isUniqueNewUser() && AppFlyerSdk.getInstance().isOrganicUser()) {
                // 有资格
                return true;
            }
        }
        return false;
    }

}
