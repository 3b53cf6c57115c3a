/*
 * Brings the app back into view when a broadcast arrives. onReceive checks whether a process whose
 * name equals the app's package is running. If one is, it searches the running tasks for one whose
 * top activity belongs to this package and moves that task to the front. Otherwise it starts the
 * package's launch activity. LivingKeepAliveService.returnToApp sends a "BRING_TO_FRONT" broadcast
 * limited to this package.
 */
package com.dallevex.nimo.livingroom.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

/**
 * 唤起直播间Receiver
 */
public class LivingKeepAliveReceiver extends BroadcastReceiver {

    /**
     * 将应用程序切回到前台
     */
    private void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            LogUtil.warn("LivingKeepAliveReceiver", "activityManager is null");
            return;
        }


        // Asks for at most 10 tasks; only the first task whose top activity is from this package
        // is moved, then the loop breaks.
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : taskInfos) {
            if (task.topActivity == null) {
                continue;
            }
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                try {
                    // From Android 10 (Q) the task is identified by the taskId field; older
                    // versions use the id field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activityManager.moveTaskToFront(task.taskId,  0);
                    } else {
                        activityManager.moveTaskToFront(task.id,  0);
                    }
                } catch (Throwable e) {
                    // A failure while moving the task is only logged; the break below still ends
                    // the search.
                    LogUtil.errorFormat("LivingKeepAliveReceiver", "bringAppToFront %s", e.getMessage());
                }
                break;
            }
        }
    }


    /**
     * 判断应用进程是否存在
     */
    private boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        // Only a process named exactly like the package counts; null entries and null names are
        // skipped, and an empty list gives false.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo: appProcesses) {
            if (runningAppProcessInfo == null || runningAppProcessInfo.processName == null) {
                continue;
            }
            if(runningAppProcessInfo.processName.equals(packageName)) {
                return  true;
            }
        }
        return false;
    }


    private void launchApp(Context context) {
        String packageName = context.getPackageName();
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then nothing is started; the empty Bundle adds no extras.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            Bundle bundle = new Bundle();
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("LivingKeepAliveReceiver", "onReceive");
        if (context == null) {
            LogUtil.warn("LivingKeepAliveReceiver", "context is null");
            return;
        }
        // A running process leads to moving an existing task; a missing process leads to a fresh
        // launch.
        if (isAppInForeground(context)) {
            bringAppToFront(context);
        } else {
            launchApp(context);
        }
    }
}
