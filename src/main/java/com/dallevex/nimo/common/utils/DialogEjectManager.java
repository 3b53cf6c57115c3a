/*
 * Coordinates notification-permission guides and a few one-off guide dialogs, keeping their
 * counters and flags in the "sp_key_dialog_eject_manager" preference file.
 * showNotificationGuideDialog first finds a usable activity and returns early if the permission is
 * already held. From API level 33 it lets an INotifyPermissionApply activity ask for the
 * permission; otherwise it falls back to checkShowNotificationGuideDialog, which picks a dialog by
 * numeric scene code and tracks each display. The static currentScene names the scene being
 * guided: each scene sets it, and init and the denied and dismissed callbacks clear it.
 */
package com.dallevex.nimo.common.utils;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.common.INotifyPermissionApply;
import com.dallevex.nimo.common.notification.NotificationManager;
import com.dallevex.nimo.common.widget.dialog.RemoveCountryEntranceGuideDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public abstract class DialogEjectManager {

    /**
     * Scene string set by checkShowNotificationGuideDialog, or null when no guide scene is active;
     * static, so every caller shares it.
     */
    private static String currentScene;

    public static int pendingScene;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface SCENE {
    }

    /**
     * Synchronized on the class, so calls to this method run one at a time; an invalid activity is
     * replaced by the resumed one, and the call gives up if that is invalid too.
     */
    public synchronized static void showNotificationGuideDialog(Activity activity, int from) {
        LogUtil.info("DialogEjectManager", "showNotificationGuideDialog, scene:" + from);

        if (!CommonViewUtil.isValidActivity(activity)) {
            activity = BaseAppManager.getInstance().getResumedActivity();
            if (!CommonViewUtil.isValidActivity(activity)) {
                return;
            }
        }

        // While firstRequestHomeFlag is set, scenes 2 and 20 are skipped entirely.
        if (ScoreUtils.firstRequestHomeFlag && (from == 2 || from == 20)) {
            LogUtil.info("DialogEjectManager", "isFirstInstall, don't apply permission");
            return;
        }

        // When notifications are enabled, checkNotificationPermission also creates the channels
        // and shows the self-start guide before this returns.
        if (checkNotificationPermission(activity, from)) {
            //已经有权限
            LogUtil.info("DialogEjectManager", "already has permisssion");
            return;
        }

        // Below API level 33 notifications need no runtime permission, so the app's own dialog is
        // used; activities that don't implement INotifyPermissionApply take the same path.
        if (Build.VERSION.SDK_INT < 33 || !(activity instanceof INotifyPermissionApply)) {
            checkShowNotificationGuideDialog(activity, from);

        } else {
            // Scene 2 asks only when shouldShowNotificationGuide allows, and each ask raises the
            // stored count by one (0 becomes 1) and stores the time; other scenes go straight to
            // the activity.
            if (from == 2) {
                if (NotificationsUtils.shouldShowNotificationGuide()) {
                    //在应用启动的时候记录弹出次数和时间
                    int showNotificationGuideNum = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_num", 0);
                    showNotificationGuideNum += 1;
                    SharedPreferenceManager.putInt("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_num", showNotificationGuideNum);
                    SharedPreferenceManager.putLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time", System.currentTimeMillis());
                    ((INotifyPermissionApply) activity).onPermissionApply(from);
                }
            }else{
                ((INotifyPermissionApply) activity).onPermissionApply(from);
            }
        }
    }

    /**
     * Shows the guide for a scene code (0, 1, 2, 3 or 20; others do nothing) and tracks each
     * display as "sys/show/notification_pop_up" with the scene name. Codes 0, 1, 2 and 3 set the
     * scene before any condition is checked, so it stays set even when nothing is shown.
     */
    public static void checkShowNotificationGuideDialog(Activity activity, int fromWhere) {
        LogUtil.info("DialogEjectManager", "checkShowNotificationGuideDialog scene:" + fromWhere);
        HashMap<String, String> params = new HashMap<>();

        switch (fromWhere) {
            case 0://关注1个主播
                setCurrentScene("first_follow");
                // Because of the &&, consumeGuideFlag runs only when user info exists, so the
                // one-time flag is not used up while that info is missing.
                if (UserMgr.getInstance().hasUserInfo() && consumeGuideFlag(activity, "sp_value_first_follow")) {
                    params.put("scene", "first_follow");
                    DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);
                }
                break;
            case 2://进入应用第一次
                setCurrentScene("first_start");
                // Only the pre-33 branch checks shouldShowNotificationGuide and records the count
                // and time; from API level 33 the dialog is shown and tracked unconditionally.
                if (Build.VERSION.SDK_INT < 33) {
                    if (NotificationsUtils.shouldShowNotificationGuide()) {
                        params.put("scene", "first_start");
                        DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);
                        NotificationsUtils.showNotificationPermissionDialogForType(activity, fromWhere);

                        //在应用启动的时候记录弹出次数和时间
                        int showNotificationGuideNum = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_num", 0);
                        showNotificationGuideNum += 1;
                        SharedPreferenceManager.putInt("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_num", showNotificationGuideNum);
                        SharedPreferenceManager.putLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time", System.currentTimeMillis());
                    }
                } else {
                    params.put("scene", "first_start");
                    DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);
                    NotificationsUtils.showNotificationPermissionDialogForType(activity, fromWhere);
                }
                break;
            case 3:
                setCurrentScene("subscribe_notified");
                NotificationsUtils.showNotificationPermissionDialog(activity);
                params.put("scene", "subscribe_notified");
                DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);
                break;
            case 1:
                setCurrentScene("fifth_follow");
                // Shown at most once: consumeGuideFlag clears the stored flag the first time.
                if (consumeGuideFlag(activity, "sp_value_follow_count")) {
                    params.put("scene", "fifth_follow");
                    DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);
                }
                break;
            case 20:
                if (NotificationsUtils.shouldShowNotificationGuideAgain()) {
                    setCurrentScene("close_first_return");
                    NotificationsUtils.showNotificationPermissionDialogForType(activity, fromWhere);
                    // Clearing both flags resets checkAndRecordPermission, which then returns
                    // false until it again sees notifications enabled and later disabled.
                    SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", false);
                    SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_has_notify_permission_before", false);
                    params.put("scene", "close_first_return");
                    DataTrackerManager.getInstance().track("sys/show/notification_pop_up", params);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Readies the manager for a new screen: the scene of an earlier screen is cleared, so
     * getCurrentScene names only what this screen shows.
     */
    public static void init(Activity activity, int from) {
        LogUtil.info("DialogEjectManager", "init, scene:" + from);
        setCurrentScene(null);
    }

    /**
     * The user granted the permission that the activity asked for: the channels are made and the
     * self-start guide follows, as when the permission was already held.
     */
    public static void onNotifyPermissionGranted(Activity activity, int fromWhere) {
        // The channel and self-start steps run only if NotificationsUtils reports notifications
        // enabled; the boolean result is dropped.
        checkNotificationPermission(activity, fromWhere);
    }

    public static void onNotifyPermissionDenied(Activity activity, int fromWhere) {
        onPermissionDenied(activity, fromWhere);
    }

    /**
     * The user refused the permission asked for in scene fromWhere; that scene's request ends.
     */
    public static void onPermissionDenied(Activity activity, int fromWhere) {
        LogUtil.info("DialogEjectManager", "permission denied, scene:" + fromWhere);
        setCurrentScene(null);
    }

    /**
     * A guide dialog closed with the given code; its scene ends.
     */
    public static void onDialogDismissed(Activity activity, int code) {
        LogUtil.info("DialogEjectManager", "dialog dismissed, code:" + code);
        setCurrentScene(null);
    }

    public static String getCurrentScene() {
        return currentScene;
    }

    /**
     * Callers that only want the answer also trigger channel creation and the self-start guide
     * whenever notifications are enabled.
     */
    public static boolean checkNotificationPermission(Activity activity, int fromWhere) {
        if (NotificationsUtils.isNotificationEnabled(activity)) {
            NotificationManager.INSTANCE.initChannels();
            NotificationsUtils.showSelfStartGuide(activity);
            return true;
        }
        return false;
    }

    /**
     * Returns true when notifications are off now but were seen on earlier. Trace: a call while
     * enabled stores before=true, again=false and returns false. The next call while disabled
     * finds again false and before true, stores again=true and returns true. Later disabled calls
     * return true from again alone, until notifications are enabled or scene 20 clears both flags.
     */
    public static boolean checkAndRecordPermission(Activity activity){
        if(NotificationsUtils.isNotificationEnabled(activity)){
            SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", false);
            SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_has_notify_permission_before", true);
            return false;
        }else{
            if(SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", false)){
                return true;
            }else{
                if(SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", "sp_value_has_notify_permission_before", false)){
                    SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", true);
                    return true;
                }
            }
        }
        return false;
    }

    public static void setCurrentScene(String currentScene) {
        DialogEjectManager.currentScene = currentScene;
    }

    /**
     * Scene 4 raises a stored exit counter on every call and returns true only when it equals 2,
     * so the second call returns true and the third, at 3, does not. Scenes 6 and 7 read counters
     * this class never writes and return true while they are below 1, as with the default 0.
     */
    public static boolean shouldShowFloatingGuide(Activity activity, int fromWhere) {
        LogUtil.error("Xd.showFloatingGuideDialog", " from DialogEjectManager");
        switch (fromWhere) {
            case 4:
                int exitLivingNum = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_exit_living", 0);
                exitLivingNum += 1;
                SharedPreferenceManager.putInt("sp_key_dialog_eject_manager", "sp_value_exit_living", exitLivingNum);
                return exitLivingNum == 2;
            case 6:
                int familyCallGameRoom = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_family_call_in_game_room", 0);
                return familyCallGameRoom < 1;
            case 7:
                int familyCallShowRoom = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_family_call_in_show_room", 0);
                return familyCallShowRoom < 1;
            default:
                return false;
        }
    }

    /**
     * Flags default to true, so a key that was never written shows the permission dialog once and
     * then stores false; the return value tells whether it was shown this time.
     */
    private static boolean consumeGuideFlag(Activity activity, String key) {
        boolean shouldGuide = SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", key, true);
        if (shouldGuide) {
            NotificationsUtils.showNotificationPermissionDialog(activity);
            SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", key, false);
        }
        return shouldGuide;
    }

    public static void showRemoveCountryEntranceGuide(FragmentActivity activity, int fromWhere) {
        if (CommonViewUtil.isInvalidActivity(activity)) {
            return;
        }

        if (!ScoreUtils.isFirstInstallRecent() && SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", "sp_value_remove_country_entrance", true)) {
            DataTrackerManager.getInstance().track("sys/show/content_preference_update_popup", null);
            RemoveCountryEntranceGuideDialog.create().show(activity.getSupportFragmentManager(),RemoveCountryEntranceGuideDialog.tag);
        }

        // The flag is cleared even when a recent install held the dialog back, so the guide gets
        // one chance; an invalid activity returns earlier and keeps that chance.
        SharedPreferenceManager.putBoolean("sp_key_dialog_eject_manager", "sp_value_remove_country_entrance", false);
    }
}
