package com.dallevex.nimo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.config.BuildChannel;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Checks on an activity's state before a view or dialog is touched, and the app's version,
 * device and window facts that views show or send. The many names for the same check are the
 * ones the callers use; the one-letter names are short forms.
 */
public class CommonViewUtil {

    /**
     * Null, finishing or destroyed.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isInvalidActivity(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityFinished(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityDead(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isInvalid(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean e(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean isValidActivity(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isActivityActive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean o(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenLandscape(Activity activity) {
        return isLandscape(activity);
    }

    public static boolean isInPipMode(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity.isInPictureInPictureMode();
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindow(Activity activity) {
        return isInMultiWindowMode(activity);
    }

    public static boolean isSplitScreen(Activity activity) {
        return isInMultiWindowMode(activity);
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isInBackground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static boolean canSetStatusBarDarkMode(Activity activity) {
        return !isActivityInvalid(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return findActivity(view);
    }

    public static void hideSoftInput(Activity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * The soft keyboard of a closing page is put away.
     */
    public static void cleanUp(Activity activity) {
        hideSoftInput(activity);
    }

    public static void onDialogDismissed(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * True when more than a quarter of the window's height is covered from below.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        if (isActivityInvalid(activity)) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        return height - visible.bottom > height / 4;
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getUuid() {
        return createUuid();
    }

    public static boolean isDebugMode() {
        return NiMoAppApi.isDebug();
    }

    public static boolean isDebugBuild() {
        return NiMoAppApi.isDebug();
    }

    public static boolean isTestEnv() {
        return BuildChannel.isTestEnv();
    }

    public static boolean isSnapshot() {
        return getVersionName().endsWith("-SNAPSHOT");
    }

    /**
     * A debug build is not held back by the SIM's country.
     */
    public static boolean shouldSkipSimLocationCheck() {
        return NiMoAppApi.isDebug();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppVersionCode() {
        return getVersionCode();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The screen as "width*height*dpi".
     */
    public static String getViewInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.densityDpi;
    }

    /**
     * The size of a file or of all files under a folder, as "0.0B", "12.5KB", "3.2MB" or "1.1GB".
     */
    public static String getFormattedSize(File file) {
        double size = sizeOf(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under path, and path itself when deleteRoot is set.
     */
    public static void deleteFiles(String path, boolean deleteRoot) {
        File root = new File(path);
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFiles(child.getAbsolutePath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteRoot) {
            root.delete();
        }
    }

    public static void clearDirectory(String path) {
        deleteFiles(path, false);
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = NiMoAppApi.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
