/*
 * Builds short custom toasts from the application context. showNewBadgeToast shows the fan badge
 * reached after a fan level-up packet, and showUserLevelToast shows a user level-up message on a
 * background picked by getLevelUpBackground. Each call inflates a fresh view and wraps a new Toast
 * in ToastCompat; the class holds no state.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.toast.ToastCompat;
import com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2;
import com.calnorel.wup.userlevelservant.UserLevelUpdateNotice;

import huya.com.libcommon.CommonApplication;

public abstract class FansLevelUpToast {

    /**
     * Maps a user level to one of 19 background drawables. Levels below 60 go in steps of 10,
     * levels 60 to 239 in steps of 15, and 240 and above share the last drawable; zero or negative
     * levels fall into the first. For example, level 72 is not below 60 but is below 75, giving
     * background 7, and level 240 gives 19.
     */
    private static int getLevelUpBackground(int level) {
        int bg = R.drawable.bg_user_level_up_1;
        if(level < 10 ) {
            bg =  R.drawable.bg_user_level_up_1;
        } else if(level < 20) {
            bg =  R.drawable.bg_user_level_up_2;
        } else if(level < 30) {
            bg =  R.drawable.bg_user_level_up_3;
        } else if(level < 40) {
            bg =  R.drawable.bg_user_level_up_4;
        } else if(level < 50) {
            bg =  R.drawable.bg_user_level_up_5;
        } else if(level < 60) {
            bg =  R.drawable.bg_user_level_up_6;
        } else if(level < 75) {
            bg =  R.drawable.bg_user_level_up_7;
        } else if(level < 90) {
            bg =  R.drawable.bg_user_level_up_8;
        } else if(level < 105) {
            bg =  R.drawable.bg_user_level_up_9;
        } else if(level < 120) {
            bg =  R.drawable.bg_user_level_up_10;
        } else if(level < 135) {
            bg =  R.drawable.bg_user_level_up_11;
        } else if(level < 150) {
            bg =  R.drawable.bg_user_level_up_12;
        } else if(level < 165) {
            bg =  R.drawable.bg_user_level_up_13;
        } else if(level < 180) {
            bg =  R.drawable.bg_user_level_up_14;
        } else if(level < 195) {
            bg =  R.drawable.bg_user_level_up_15;
        } else if(level < 210) {
            bg =  R.drawable.bg_user_level_up_16;
        } else if(level < 225) {
            bg =  R.drawable.bg_user_level_up_17;
        } else if(level < 240) {
            bg =  R.drawable.bg_user_level_up_18;
        } else {
            bg =  R.drawable.bg_user_level_up_19;
        }
        return bg;
    }

    /**
     * Shows nothing for a null packet, when getNotPop() is 1, or when both the badge name and the
     * badge icon are empty. Either one being present is enough to show the toast.
     */
    public static void showNewBadgeToast(TransDownFanUpgradeClubPacketRspV2 upgradeInfo) {
        if (upgradeInfo == null || upgradeInfo.getNotPop() == 1 || (TextUtils.isEmpty(upgradeInfo.getBadgeName()) && TextUtils.isEmpty(upgradeInfo.getBadgeIcon()))) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) CommonApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.layout_fans_badge_toast, null);
        TextView levelTv = toastView.findViewById(R.id.tv_level_up);
        FansBadgeView new_badge = toastView.findViewById(R.id.tv_medal);
        // fan_levelup_new is formatted with the current level as its only argument.
        levelTv.setText(String.format(ResourceUtils.getString2(R.string.fan_levelup_new), upgradeInfo.getNowLevel()));
        new_badge.setLeftIcon(upgradeInfo.getLeftBadgeIconV2());
        new_badge.setBadge(upgradeInfo.getNowLevel(), upgradeInfo.getBadgeName(), upgradeInfo.getBadgeIcon(), 1);

        // ToastCompat wraps a plain Toast built on the application context, so no activity is
        // needed to call this.
        Toast toast = new ToastCompat(CommonApplication.getContext(), new Toast(CommonApplication.getContext()));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0 ,0);
        LogUtil.info("FansLevelUpToast", "FansLevelUpToast show level: " + upgradeInfo.getNowLevel());
    }


    /**
     * Expects a non-null notice. Its level picks both the background and the number in the
     * message, and no not-pop check is made here.
     */
    public static void showUserLevelToast(UserLevelUpdateNotice updateNotice) {
        LayoutInflater inflater = (LayoutInflater) CommonApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.layout_level_up_badge_toast, null);
        ImageView bgImage = toastView.findViewById(R.id.iv_bg);
        bgImage.setImageResource(getLevelUpBackground(updateNotice.getILevel()));
        TextView levelTv = toastView.findViewById(R.id.tv_level_up);
        levelTv.setText(ResourceUtils.getFormattedString(R.string.userlevel_reward_1, updateNotice.getILevel()));

        Toast toast = new ToastCompat(CommonApplication.getContext(),new Toast(CommonApplication.getContext()));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
