/*
 * Tells which of the app's processes the code runs in. It finds the current pid among
 * ActivityManager's running processes and compares that process's name with the package name plus
 * an optional suffix. The three checks cache their answer in static volatile fields on the first
 * call, so later calls skip the lookup for the life of the process. The class also reports whether
 * a process named after the package is running and lists installed non-system packages.
 */
package huya.com.libcommon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ProcessUtil {
    /**
     * A null value means not yet computed; using Boolean rather than boolean keeps that third
     * state.
     */
    private static volatile Boolean sMainProcess = null;
    private static volatile Boolean sPushProcess = null; // 推送进程
    private static volatile Boolean sFireBaseProcess = null;

    public static String getCurrentProcessName(Context context) {
        // Returns null when the activity service or its process list is unavailable, or when the
        // pid is not listed.
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            java.util.List<ActivityManager.RunningAppProcessInfo> procs = activityManager.getRunningAppProcesses();
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo info : procs ) {
                    if (info.pid == pid)
                    {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }
    /**
     * 检测进程是否真存活
     * @param context
     * @return
     */
    public static boolean isAliveMainProcess(Context context){
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if(am != null){
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            if(processInfoList != null){
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
                    //根据进程的信息获取当前进程的名字
                    if (appProcess.processName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isMainProcess(Context context) {
        if (sMainProcess != null) return sMainProcess;
        // Prefixing "" turns a null package name into "null" instead of throwing. equalsIgnoreCase
        // returns false for a null process name, and that false is cached like any other answer.
        String processName = "" + context.getPackageName();
        String packname = ProcessUtil.getCurrentProcessName(context);
        sMainProcess = processName.trim().equalsIgnoreCase(packname);
        return sMainProcess;
    }

    public static boolean isPushProcess(Context context) {
        if (sPushProcess != null) return sPushProcess;
        // A process declared with a leading colon runs under the package name plus that suffix,
        // for example "com.example.app:pushservice".
        String processName = "" + context.getPackageName() + ":pushservice";
        String packname = ProcessUtil.getCurrentProcessName(context);
        sPushProcess = processName.equalsIgnoreCase(packname);
        return sPushProcess;
    }

    public static boolean isFireBasePushProcess(Context context) {
        if (sFireBaseProcess != null) return sFireBaseProcess;
        // Same check and caching as isPushProcess, with a different suffix.
        String processName = "" + context.getPackageName() + ":fireBasePush";
        String packname = ProcessUtil.getCurrentProcessName(context);
        sFireBaseProcess = processName.equalsIgnoreCase(packname);
        return sFireBaseProcess;
    }

    /**
     * 获取已安装APP的包名
     */
    @NonNull
    public static List<String> getInstalledPackages(PackageManager pm) {
        // Never returns null: a null manager, a null list or null entries only yield fewer names.
        List<String> installPackages = new ArrayList<>();
        if (pm == null) {
            return installPackages;
        }
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos == null) {
            return installPackages;
        }
        for (PackageInfo packageInfo : packageInfos) {
            if(packageInfo==null){
                continue;
            }
            if(packageInfo.applicationInfo==null){
                continue;
            }
            // Packages flagged FLAG_SYSTEM are left out, including system apps the user has
            // updated, since those keep the flag.
            boolean isSystemAPP = (ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) != 0;
            if (!isSystemAPP) {
                installPackages.add(packageInfo.packageName);
            }
        }
        return installPackages;
    }
}
