/*
 * Works out which of the app's processes the code is running in and looks up process names. Names
 * come from the ActivityManager's running process list, Application.getProcessName on API 28 and
 * up, a reflective call into ActivityThread, or /proc/<pid>/cmdline as a last resort. The
 * is...Process methods compare the current process name with the package name plus a suffix and
 * cache the answer in a volatile field for the life of the process. The ...ByList methods only
 * report whether any running process of that name exists.
 */
package com.dallevex.nimo.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtil {
    /**
     * Each stays null until first asked; once set it is never recomputed, so a lookup that failed
     * and gave false stays false.
     */
    private static volatile Boolean cachedFireBasePush;
    private static volatile Boolean cachedPush;
    private static volatile Boolean cachedStreamer;
    private static volatile Boolean cachedWxaContainer;
    private static volatile Boolean cachedMainProcess;

    public static String getCurrentProcessName(Context context) {
        // Matches this process's pid against the running process list; returns null if the
        // service, the list or a matching entry is missing.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService("activity");
        if (mActivityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }

            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }

        return null;
    }

    private static String reflectProcessName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looks up the static ActivityThread.currentProcessName without initialising the class,
        // makes it callable and invokes it with no receiver; a result that is not a String becomes
        // null.
        Method currentProcessName = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                .getDeclaredMethod("currentProcessName", new Class[0]);
        currentProcessName.setAccessible(true);
        Object state = currentProcessName.invoke((Object) null, new Object[0]);
        return state instanceof String ? (String) state : null;
    }

    public static String getProcessNameByPid(Context context, int pid) {
        // A null context or a pid of 0 or less returns the empty string rather than null.
        if (context != null && pid > 0) {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

                for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
                    if (procInfo.pid == pid && procInfo.processName != null && !procInfo.processName.equals("")) {
                        return procInfo.processName;
                    }
                }
            } catch (Exception e) {
                // Any failure of the process-list lookup, or a missing or empty name, falls
                // through to reading /proc.
                ;
            }

            byte[] buffer = new byte[128];
            InputStream in = null;

            try {
                in = new BufferedInputStream(new FileInputStream("/proc/" + pid + "/cmdline"));
                int length = in.read(buffer);
                if (length > 0) {
                    int i = 0;

                    // 截断到第一个非正字节（cmdline 以 \0 分隔）
                    while (i < length) {
                        // Bytes are signed, so only the > 0 test can fail: it stops at the first
                        // NUL or any byte above 127, e.g. "a.b:push\0x" gives "a.b:push".
                        if (buffer[i] <= 128 && buffer[i] > 0) {
                            ++i;
                        } else {
                            length = i;
                            break;
                        }
                    }

                    String name = new String(buffer, 0, length);
                    return name;
                }

                // An empty read, like any exception below, yields the empty string.
                return "";
            } catch (Exception e) {
                ;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    ;
                }

            }

            return "";
        } else {
            return "";
        }
    }

    public static boolean isMainProcessByList(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            if (processInfoList == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                // True if any running process has the package name, not whether the caller is that
                // process; isMainProcess answers the latter.
                if (info.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isPushProcessByList(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Matches a process named "<package>:push" anywhere in the list, not just the current one.
        String mPushProcessName = context.getPackageName() + ":push";
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            if (processInfoList == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.processName.equals(mPushProcessName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isStreamerProcessByList(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Same list-wide check as above, for "<package>:streamer".
        String mStreamerProcessName = context.getPackageName() + ":streamer";
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            if (processInfoList == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.processName.equals(mStreamerProcessName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isFireBasePushProcess(Context context) {
        if (cachedFireBasePush != null) {
            return cachedFireBasePush.booleanValue();
        } else {
            // getCurrentProcessName may return null, which equalsIgnoreCase treats as no match, so
            // false is cached.
            cachedFireBasePush = Boolean.valueOf((context.getPackageName() + ":fireBasePush").equalsIgnoreCase(getCurrentProcessName(context)));
            return cachedFireBasePush.booleanValue();
        }
    }

    public static boolean isMainProcess(Context context) {
        if (cachedMainProcess != null) {
            return cachedMainProcess.booleanValue();
        } else {
            // Concatenating with "" turns a null package name into "null" rather than failing at
            // trim.
            String packageName = "" + context.getPackageName();
            String processName = getCurrentProcessName(context);
            cachedMainProcess = Boolean.valueOf(packageName.trim().equalsIgnoreCase(processName));
            return cachedMainProcess.booleanValue();
        }
    }

    public static boolean isPushProcess(Context context) {
        if (cachedPush != null) {
            return cachedPush.booleanValue();
        } else {
            cachedPush = Boolean.valueOf((context.getPackageName() + ":push").equalsIgnoreCase(getCurrentProcessName(context)));
            return cachedPush.booleanValue();
        }
    }

    public static boolean isStreamerProcess(Context context) {
        if (cachedStreamer != null) {
            return cachedStreamer.booleanValue();
        } else {
            cachedStreamer = Boolean.valueOf((context.getPackageName() + ":streamer").equalsIgnoreCase(getCurrentProcessName(context)));
            return cachedStreamer.booleanValue();
        }
    }

    public static boolean isWxaContainerProcess(Context context) {
        if (cachedWxaContainer != null) {
            return cachedWxaContainer.booleanValue();
        } else {
            String mCurrentProcName = getProcessName(context);
            // Uses getProcessName, unlike the other cached checks, and matches the suffix anywhere
            // in the name.
            cachedWxaContainer = Boolean.valueOf(!TextUtils.isEmpty(mCurrentProcName) && mCurrentProcName.contains(":wxa_container"));
            return cachedWxaContainer.booleanValue();
        }
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName is a static API from level 28, so no reflection is needed
            // there.
            return Application.getProcessName();
        } else {
            try {
                // A null from reflection is returned as is; only an exception leads to the
                // pid-based lookup.
                return reflectProcessName();
            } catch (Exception e) {
                return getProcessNameByPid(context, android.os.Process.myPid());
            }
        }
    }
}
