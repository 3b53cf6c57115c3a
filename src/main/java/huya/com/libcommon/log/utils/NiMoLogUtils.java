/*
 * Finds, creates and caches the app's log directory, and lists or deletes files in it. The first
 * call to getNiMoLogPath resolves the directory and keeps it in a static field, so every later
 * call returns that same string. getLogFileList and deleteFeedBackLog both read this cached path;
 * the first works on the caller's thread, the second on an RxJava IO thread. getRealtimeCachePath
 * is separate: it resolves a "NiMo" folder each time it is called and logs the result.
 */
package huya.com.libcommon.log.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NiMoLogUtils {
    private static final String TAG = "NiMoLogUtils";
    private static String nimoLogPath;

    static boolean isFeedbackLog(File file) {
        return isFeedbackFile(file);
    }

    /**
     * Fire-and-forget: subscribe() has no handlers, so the returned true is never seen by anyone.
     * Any failure, including a failed directory listing, is printed and swallowed, so callers
     * cannot tell whether deletion worked.
     */
    public static void deleteFeedBackLog() {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    File logDir = new File(getNiMoLogPath());
                    if (logDir.exists() && logDir.isDirectory()) {
                        for (File file : logDir.listFiles()) {
                            // Deletes only regular files whose names end in "logsZip.zip". Other
                            // log files and subdirectories are left in place.
                            if (isFeedbackLog(file)) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Returns the absolute paths of regular files directly in the log directory. Subdirectories
     * are not searched. A missing directory gives an empty list.
     */
    public static List<String> getLogFileList() {
        List<String> paths = new ArrayList<>();
        String logDirPath = getNiMoLogPath();
        File logDir = new File(logDirPath);
        if (logDir.exists() && logDir.isDirectory()) {
            for (File file : logDir.listFiles()) {
                if (file.isFile()) {
                    // Any ".zip" file is skipped, so feedback archives such as "1logsZip.zip"
                    // never appear in the list.
                    if (file.getName().endsWith(".zip")) {
                        continue;
                    }
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * @return 如果外置存储有效先获取外置存储“无限量”
     */
    public static String getNiMoLogPath() {
        return getNiMoLogPath(AppProvider.getContext());
    }

    /**
     * usable cache dir
     *
     * @param isInternal Prefer a caching directory on internal storage.
     */
    public static String getRealtimeCachePath(boolean isInternal) {
        File rlCacheDir;
        // Both branches name a "NiMo" child: under the internal cache dir, or under the app's
        // external Downloads files dir.
        if (isInternal) {
            rlCacheDir = new File(AppProvider.getContext().getCacheDir(), "NiMo");
        } else {
            rlCacheDir = new File(AppProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "NiMo");
        }
        // The result of mkdirs is not checked, so the returned path may name a folder that does
        // not exist.
        if (!rlCacheDir.exists()) {
            rlCacheDir.mkdirs();
        }
        String rlCachePath = rlCacheDir.getAbsolutePath();
        // If the absolute path is empty, the relative name "NiMo" is used instead.
        if (TextUtils.isEmpty(rlCachePath)) {
            rlCachePath = "NiMo";
        }
        LogUtil.logFormat(TAG, "Current NiMo RealtimeCachePath:%s", rlCachePath);
        return rlCachePath;
    }

    private static boolean isFeedbackFile(File file) {
        return file.isFile() && file.getName().endsWith("logsZip.zip");
    }

    /**
     * @param context
     * @return 如果外置存储有效先获取外置存储“无限量”
     */
    public static String getNiMoLogPath(Context context) {
        // Resolved only once. Later calls return the cached string, even if they pass a different
        // context.
        if (nimoLogPath == null) {
            String logDirPath = "";
            try {
                File file = new File(logDirPath);
                // A path that does not exist is set to null, so the checks below treat it as
                // absent.
                if (!file.exists()) {
                    logDirPath = null;
                }
                // Uses the app's external files directory only while external storage is mounted,
                // and only if that directory exists.
                if ((TextUtils.isEmpty(logDirPath)) && (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    file = context.getExternalFilesDir(logDirPath);
                    logDirPath = file.getAbsolutePath();
                    file = new File(logDirPath);
                    if (!file.exists()) {
                        logDirPath = null;
                    }
                }
                if (TextUtils.isEmpty(logDirPath)) {
                    // Falls back to the SECONDARY_STORAGE environment variable when no external
                    // directory was found.
                    logDirPath = System.getenv("SECONDARY_STORAGE");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                // With no usable base, the app-private "Nimo" dir is used as is. Any other base
                // gets "/Nimo" appended. For example, base /ext/files becomes /ext/files/Nimo/log.
                if (TextUtils.isEmpty(logDirPath)) {
                    File file = context.getDir("Nimo", Context.MODE_PRIVATE);
                    logDirPath = file.getAbsolutePath();
                } else {
                    logDirPath = logDirPath + "/Nimo";
                }
                logDirPath = logDirPath + "/log";
                File file = new File(logDirPath);
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    // If a regular file sits at the log path, it is replaced by a directory.
                    if (file.isFile()) {
                        file.delete();
                        file = new File(logDirPath);
                        file.mkdirs();
                    }
                }
            } catch (Exception e) {
            }
            // Cached even if creating the directory failed, because the catch above does nothing.
            nimoLogPath = logDirPath;
        }
        return nimoLogPath;
    }

}
