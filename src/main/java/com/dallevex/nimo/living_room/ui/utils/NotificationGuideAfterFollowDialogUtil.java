/*
 * Decides whether to show the post-follow notification guide, and shows it. The guide is shown
 * only when notifications are off and more than 24 hours have passed since the timestamp stored in
 * the "living_preference" store. The dialog needs a LivingRoomActivity that is still valid, and
 * the host room must have a non-empty anchor avatar URL. The timestamp is written only after the
 * dialog is actually shown.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.dialog.NotificationGuideAfterFollowDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public abstract class NotificationGuideAfterFollowDialogUtil {

    /**
     * With the default of 0 for the stored time, the first call returns true. For example, if the
     * guide was shown at time T, a call at T + 86,400,000 ms still returns false because the
     * comparison is strict.
     */
    public static boolean shouldShowGuide(Context context) {
        if (NotificationsUtils.isNotificationEnabled(context)) {
            // 已经开启通知权限，不弹窗
            return false;
        }
        long lastOpenDialogTime = SharedPreferenceManager.getLong("living_preference",
                "last_open_notification_guide_time_after_follow", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // 24小时内不弹
        return currentTimeMillis - lastOpenDialogTime > 24 * 60 * 60 * 1000L;
    }

    public static void showGuideDialog(Activity activity) {
        if(CommonViewUtil.isInvalidActivity(activity)){
            return;
        }
        // shouldShowGuide runs before the instanceof check, so it is evaluated even for other
        // activity types.
        if (shouldShowGuide(activity) && activity instanceof LivingRoomActivity) {
            RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            String anchorAvatarUrl = null;
            // The room value can be null, and then the avatar stays null and no dialog is shown.
            if (roomBean != null) {
                anchorAvatarUrl = roomBean.getAnchorAvatarUrl();
            }
            // When there is no avatar, no timestamp is saved, so the guide stays eligible on the
            // next call.
            if (!CommonUtil.isEmptyString(anchorAvatarUrl)) {
                // 头像链接存在，弹窗
                NotificationGuideAfterFollowDialog dialog = NotificationGuideAfterFollowDialog.newInstance(anchorAvatarUrl);
                // The cast relies on the instanceof check above.
                dialog.show(((LivingRoomActivity) activity).getSupportFragmentManager(), "NotificationGuideAfterFollowDialog");
                // 记录时间戳
                SharedPreferenceManager.putLong("living_preference", "last_open_notification_guide_time_after_follow", System.currentTimeMillis());
            }
        }
    }
}
