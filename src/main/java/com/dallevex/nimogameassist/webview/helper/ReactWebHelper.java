/*
 * Starts an activity by class name inside the package named after the current process, finding
 * that name by matching this pid in the running-process list. An Activity launches it for a
 * result; any other context launches it in a new task.
 */
package com.dallevex.nimogameassist.webview.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

public class ReactWebHelper {

    /**
     * A null or empty process name skips the launch. Any exception, such as a missing activity, is
     * caught and printed rather than thrown. The process name is used as the package name for
     * setClassName.
     */
    public static void startInCurrentProcess(Context context, String activityName, Intent in) {
        try {
            String pkgName = getCurrentProcessName(context);
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            in.setClassName(pkgName, activityName);
            startIntent(context, in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取我们的Process名字
     */
    public static String getCurrentProcessName(Context context) {
        // Returns null when the system list is null or has no entry for this pid.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = mActivityManager
                .getRunningAppProcesses();
        if (procs == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : procs) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 跳转处理通用方案
     */
    private synchronized static void startIntent(Context context, Intent in) {
        // The method is synchronized on the class, so launches from different threads run one at a
        // time. Activities start with request code 102 so the result returns to them; other
        // contexts need FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from outside
        // an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(in, 102);
        } else {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
