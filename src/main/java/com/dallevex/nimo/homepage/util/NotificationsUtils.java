package com.dallevex.nimo.homepage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog;
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

/**
 * The app's notification permission: whether the system lets it post, the dialogs that ask the
 * user to turn notifications on (or allow self-start), and the pending request whose reward the
 * home screen claims once the user comes back with notifications on.
 */
public final class NotificationsUtils {

    /** Opened from the push settings screen. */
    public static final int SHOW_NOTIFICATION_GUIDE_DIALOG_FROM_1 = 1;

    private static final String SP_TABLE = "sp_key_dialog_eject_manager";
    private static final String SP_GUIDE_NUM = "sp_value_enter_app_show_notification_guide_num";
    private static final String SP_GUIDE_TIME = "sp_value_enter_app_show_notification_guide_time";
    private static final String SP_ENTER_AGAIN = "sp_value_enter_app_again";
    private static final String SP_PENDING_REQUEST = "sp_value_notification_pending_request";
    private static final String SP_SELF_START_SHOWN = "sp_value_self_start_guide_shown";

    /** The start guide is shown at most this many times, at least GUIDE_INTERVAL apart. */
    private static final int GUIDE_MAX_TIMES = 3;
    private static final long GUIDE_INTERVAL = 7L * 24 * 60 * 60 * 1000;

    private NotificationsUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    // ---- settings screens

    public static void openNotificationSettings() {
        openNotificationSettings(CommonApplication.getContext());
    }

    public static void openNotificationSettings(Context context, int from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        DataTrackerManager.getInstance().track("usr/click/notification_settings", params);
        openNotificationSettings(context);
    }

    private static void openNotificationSettings(Context context) {
        NotificationCheck.INSTANCE.recordPermissionState(context);
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        startSettings(context, intent);
    }

    public static void openAppSettings() {
        Context context = CommonApplication.getContext();
        NotificationCheck.INSTANCE.recordPermissionState(context);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startSettings(context, intent);
    }

    private static void startSettings(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no settings screen for this intent: fall back to the app's details
            if (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
                openAppSettings();
            }
        }
    }

    // ---- asking the user

    /**
     * Asks for notifications when they are off. Confirming marks a pending request and opens the
     * settings (the self-start button opens the app's details).
     */
    public static void showNotificationPermissionDialog(Activity activity) {
        showDialog(activity, PermissionDialogFactory.notificationDialog(activity));
    }

    public static void showNotificationPermissionDialogForType(Activity activity, int fromWhere) {
        showDialog(activity, PermissionDialogFactory.notificationDialog(activity)
                .setTrackPage("notification_pop_up_" + fromWhere));
    }

    public static void showOpenNotificationDialog(Activity activity) {
        showDialog(activity, PermissionDialogFactory.notificationTextDialog(activity));
    }

    public static void requestNotificationPermission(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    public static void checkNotificationPermission(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    public static void checkNotificationEnabled(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    public static void checkNotificationsEnabled(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    public static void promptEnableNotification(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    public static void promptEnableNotifications(Activity activity) {
        showNotificationPermissionDialog(activity);
    }

    private static void showDialog(Activity activity, CommonPermissionDialog dialog) {
        if (activity == null || activity.isFinishing() || isNotificationEnabled(activity)) {
            return;
        }
        dialog.setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
            @Override
            public void onConfirmClick(CommonPermissionDialog dialog, View btn, int way) {
                dialog.dismiss();
                SharedPreferenceManager.putBoolean(SP_TABLE, SP_PENDING_REQUEST, true);
                if (way == 2) {
                    openAppSettings();
                } else {
                    openNotificationSettings(activity);
                }
            }
        }).show();
    }

    /**
     * Once notifications are on, asks once for self-start (so pushes arrive while the app is not
     * running).
     */
    public static void showSelfStartGuide(Activity activity) {
        if (activity == null || activity.isFinishing()
                || SharedPreferenceManager.getBoolean(SP_TABLE, SP_SELF_START_SHOWN, false)) {
            return;
        }
        SharedPreferenceManager.putBoolean(SP_TABLE, SP_SELF_START_SHOWN, true);
        PermissionDialogFactory.selfStartDialog(activity)
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        openAppSettings();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public static void onNotificationEnabled(Activity activity) {
        reportNotificationEnabled(activity);
    }

    public static void reportNotificationEnabled(Activity activity) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("result", isNotificationEnabled(activity) ? "open" : "close");
        DataTrackerManager.getInstance().track("app_notifications_enable", params);
    }

    // ---- the guide on entering the app

    public static boolean shouldShowNotificationGuide() {
        if (isNotificationEnabled(CommonApplication.getContext())) {
            return false;
        }
        int shown = SharedPreferenceManager.getInt(SP_TABLE, SP_GUIDE_NUM, 0);
        long last = SharedPreferenceManager.getLong(SP_TABLE, SP_GUIDE_TIME, 0L);
        return shown < GUIDE_MAX_TIMES && System.currentTimeMillis() - last >= GUIDE_INTERVAL;
    }

    /** True after the user turned notifications off and came back (see checkAndRecordPermission). */
    public static boolean shouldShowNotificationGuideAgain() {
        return !isNotificationEnabled(CommonApplication.getContext())
                && SharedPreferenceManager.getBoolean(SP_TABLE, SP_ENTER_AGAIN, false);
    }

    public static void resetGuideState() {
        SharedPreferenceManager.putInt(SP_TABLE, SP_GUIDE_NUM, 0);
        SharedPreferenceManager.putLong(SP_TABLE, SP_GUIDE_TIME, 0L);
    }

    // ---- the reward for turning notifications on

    /** A request made through the dialogs is pending, and notifications are now on. */
    public static boolean shouldRequestPermission(Context context) {
        return SharedPreferenceManager.getBoolean(SP_TABLE, SP_PENDING_REQUEST, false)
                && isNotificationEnabled(context);
    }

    public static void clearPendingRequest() {
        SharedPreferenceManager.putBoolean(SP_TABLE, SP_PENDING_REQUEST, false);
    }

    public static void showRewardDialog(Activity activity, int coin) {
        if (activity != null && !activity.isFinishing()) {
            PermissionDialogFactory.pushCoinDialog(activity, coin).show();
        }
    }

    public static void showRewardedTip(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            PermissionDialogFactory.notificationCoinDialog(activity).show();
        }
    }
}
