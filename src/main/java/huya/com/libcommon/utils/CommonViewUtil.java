package huya.com.libcommon.utils;

import android.app.Activity;
import android.view.View;

import java.io.File;

/**
 * The activity, version and cache helpers of com.dallevex.nimo.utils.CommonViewUtil, with the
 * ones this package's callers also use.
 */
public class CommonViewUtil extends com.dallevex.nimo.utils.CommonViewUtil {

    public static boolean isActivityExist(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static Activity getActivityFromView(View view) {
        return findActivity(view);
    }

    public static void forceCloseKeyBoard(Activity activity) {
        hideSoftInput(activity);
    }

    public static String getScreenMasterVersionName() {
        return getVersionName();
    }

    public static int getScreenMasterVersionCode() {
        return getVersionCode();
    }

    public static String getRandomUUID() {
        return createUuid();
    }

    /**
     * Bytes of all files under the folder (or the size of a plain file); 0 if it doesn't exist.
     */
    public static long getFolderSize(File file) {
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
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String getCacheSize(File file) {
        return getFormattedSize(file);
    }

    public static long getFileLastModifiedTime(String path) {
        return new File(path).lastModified();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        deleteFiles(path, deleteThisPath);
    }

    /**
     * Deletes the downloaded installers (.apk files) in the folder.
     */
    public static void deleteApkFile(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isFile() && child.getName().toLowerCase().endsWith(".apk")) {
                child.delete();
            }
        }
    }
}
