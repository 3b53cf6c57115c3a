/*
 * Starts and stops the keep-alive service that posts a notification, together with a receiver for
 * the BRING_TO_FRONT broadcast. showNotification registers the receiver once and starts the
 * service, passing the title, icon URL and tip text as extras. removeNotification unregisters the
 * receiver and stops the service. The registered flag and the service's static flags keep either
 * call from repeating its work.
 */
package com.dallevex.nimo.livingroom.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dallevex.nimo.livingroom.service.LivingKeepAliveReceiver;
import com.dallevex.nimo.livingroom.service.LivingKeepAliveService;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class LivingBackgroundManager {

    private static volatile LivingBackgroundManager sInstance = null;

    private LivingKeepAliveReceiver keepAliveReceiver = new LivingKeepAliveReceiver();
    private IntentFilter bringToFrontFilter = new IntentFilter("BRING_TO_FRONT");
    /**
     * Records whether keepAliveReceiver is registered, so it is never registered twice or
     * unregistered while not registered.
     */
    private boolean registered;

    private LivingBackgroundManager() {

    }

    public static LivingBackgroundManager getInstance() {
        if (sInstance == null) {
            synchronized (LivingBackgroundManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingBackgroundManager();
                }
            }
        }
        return sInstance;
    }

    public void removeNotification() {
        LogUtil.info("LivingBackgroundManager", "removeNotification");

        if (registered) {
            try {
                CommonApplication.getContext().unregisterReceiver(keepAliveReceiver);
                // The flag is cleared only when unregistering succeeds. A failure is logged, and
                // the service is still stopped below.
                registered = false;

            } catch (Exception e) {
                LogUtil.errorFormat("LivingBackgroundManager", "removeNotification error %s", e.getMessage());
            }

        }

        try {

            if (LivingKeepAliveService.isForegroundStarted) {
                Intent intentNotification = new Intent(CommonApplication.getContext(), LivingKeepAliveService.class);
                CommonApplication.getContext().stopService(intentNotification);
                LogUtil.info("LivingBackgroundManager", "removeNotification Service");
                LivingKeepAliveService.isForegroundStarted = false;
            }

        } catch (SecurityException e) {
            LogUtil.error("LivingBackgroundManager", "stop keepAliveService fail, processName:" + "com.dallevex.nimo: " + e.getMessage());
        }

    }

    public void showNotification(String title, String imgUrl) {

        // Nothing happens while a previous service instance has not reported itself destroyed, not
        // even receiver registration.
        if (!LivingKeepAliveService.isDestroyed) {
            LogUtil.info("LivingBackgroundManager", "Last Service not destroy");
            return;
        }

        if (!registered) {

            // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so
            // broadcasts from other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CommonApplication.getContext().registerReceiver(keepAliveReceiver, bringToFrontFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                CommonApplication.getContext().registerReceiver(keepAliveReceiver, bringToFrontFilter);
            }

            registered = true;
        }

        Intent intentNotification = new Intent(CommonApplication.getContext(), LivingKeepAliveService.class);
        intentNotification.putExtra("ACTION_TYPE", 1003);
        intentNotification.putExtra("NOTIFICATION_TITLE", title);
        intentNotification.putExtra("KEY_BACKGROUND_PLAY_LARGE_ICON", imgUrl);
        intentNotification.putExtra("NOTIFICATION_CONTENT", CommonApplication.getContext().getResources().getString(R.string.common_living_float_notification_tips));

        try {
            // On API 26 and later startForegroundService is used, which is allowed while the app
            // is in the background; older versions use startService. Start failures are logged,
            // not rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CommonApplication.getContext().startForegroundService(intentNotification);

            } else {
                CommonApplication.getContext().startService(intentNotification);
            }

        } catch (Exception e) {
            LogUtil.error("LivingBackgroundManager", "showNotification error: " + e.getMessage());

        }

    }

}
