/*
 * Resolves the current process name through a chain of fallbacks. getCachedProcessName first tries
 * Application.getProcessName, then ActivityThread.currentProcessName by reflection, then
 * /proc/<pid>/cmdline. The first non-empty answer is stored in a shared static field, and the
 * running-process list from ActivityManager is the last resort. Every lookup swallows its own
 * errors and yields null, an empty string or the "null_name" marker instead of throwing.
 * isMainProcess compares the result with the package name.
 */
package com.dallevex.live.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.duowan.auk.util.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class Utils {

    /**
     * Null or empty means no name has been resolved yet; once set, later calls return it without
     * further lookups.
     */
    static String cachedProcessName;

    /**
     * Any failure, an empty match or no process with this pid gives the non-empty marker
     * "null_name", never null.
     */
    public static String getRunningProcessName(Context context) {
        try {
            int pid = Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager == null) {
                L.error("Utils", "ActivityManager got null!");
                return "null_name";
            } else if (activityManager.getRunningAppProcesses() == null) {
                L.error("Utils", "getRunningAppProcesses got null!");
                return "null_name";
            } else {
                // The do-while steps through the list until an entry's pid equals this process's
                // pid; reaching the end first returns the marker.
                Iterator iterator = activityManager.getRunningAppProcesses().iterator();

                ActivityManager.RunningAppProcessInfo appProcess;
                do {
                    if (!iterator.hasNext()) {
                        return "null_name";
                    }

                    appProcess = (ActivityManager.RunningAppProcessInfo) iterator.next();
                } while (appProcess.pid != pid);

                // A matching entry with a null or empty name also maps to the marker.
                return appProcess.processName != null && !appProcess.processName.isEmpty() ? appProcess.processName : "null_name";
            }
        } catch (Throwable throwable) {
            L.error("Utils", throwable);
            return "null_name";
        }
    }

    public static String getActivityThreadProcessName() {
        String name = null;
        try {
            // Loads the class without running its static initializers.
            @SuppressLint("PrivateApi") Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            @SuppressLint("DiscouragedPrivateApi") Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            // currentProcessName is static, so the receiver is null; a non-String result leaves
            // name null.
            Object result = method.invoke(null);
            if (result instanceof String) {
                name = (String) result;
            }
        } catch (Throwable e) {
        }
        return name;
    }

    public static String getApplicationProcessName() {
        String name = null;
        // Application.getProcessName exists only from API 28, so older devices get null without
        // any reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class<?> applicationClazz = Class.forName("android.app.Application");
                Method method = applicationClazz.getDeclaredMethod("getProcessName");
                name = (String) method.invoke(null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    public static String getProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        String name = null;
        try {
            // cmdline holds NUL-terminated arguments; trim removes the trailing NULs because it
            // drops every character up to U+0020.
            File cmdlineFile = new File("/proc/" + Process.myPid() + "/cmdline");
            cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
            // An empty file makes readLine return null; the resulting exception is swallowed and
            // name stays null.
            name = cmdlineReader.readLine().trim();
        } catch (Throwable e) {

        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return name;
    }

    /**
     * Works for any pid. A non-empty line is trimmed, and an empty line comes back as read. Any
     * failure prints its trace and returns null.
     */
    public static String readProcessNameByPid(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            File cmdlineFile = new File("/proc/" + pid + "/cmdline");
            cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable exception) {
            exception.printStackTrace();
        } finally {
            if (null != cmdlineReader) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String getProcessName(Context context) {
        return getCachedProcessName(context, true);
    }

    public static String getCachedProcessName(Context context, boolean useRunningProcess) {
        // Null and empty are both unresolved, so each call retries until a lookup succeeds. For
        // example, on API 28 a name of com.example:push from the first step is cached and returned
        // on every later call.
        if (cachedProcessName == null || cachedProcessName.length() <= 0) {
            cachedProcessName = getApplicationProcessName();
            if (cachedProcessName == null || cachedProcessName.length() <= 0) {
                cachedProcessName = getActivityThreadProcessName();
                if (cachedProcessName == null || cachedProcessName.length() <= 0) {
                    cachedProcessName = getProcessNameFromProc();
                    if (cachedProcessName == null || cachedProcessName.length() <= 0) {
                        // the running-process lookup is not cached
                        return useRunningProcess ? getRunningProcessName(context) : "";
                    }
                }
            }
        }
        return cachedProcessName;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // An empty name gives false. A secondary process such as com.example:push differs from the
        // package com.example, so it is not the main process.
        return !TextUtils.isEmpty(processName) && TextUtils.equals(processName, context.getPackageName());
    }

}
