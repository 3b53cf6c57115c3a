/*
 * Finds the current process name and loads native libraries that ship in split APKs. Process-name
 * lookup uses Application.getProcessName on API 28 and later; older versions call
 * ActivityThread.currentProcessName by reflection, and if that fails they fall back to the
 * ActivityManager process list and then to /proc/<pid>/cmdline. loadSplitLibrary tries ReLinker,
 * then SplitInstallHelper, then System.loadLibrary. As a last resort it copies the .so out of the
 * module's arm64 config split into cache/temp_libs and loads it by absolute path. The only state
 * kept between calls is that extracted file, which later calls reuse.
 */
package com.live.component.wx.minigame.bridge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.dallevex.nimo.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class ProcessUtils {
    /**
     * Returns "" for a null context; otherwise builds one "label: value" line per item. The split
     * line reads "null" when the app has no split APKs installed.
     */
    public static String describePaths(Context context) {
        if (context == null) {
            LogUtil.error("ProcessUtils", "Context is null, cannot print paths");
            return "";
        }

        StringBuilder paths = new StringBuilder();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        paths.append("APK Path: ").append(applicationInfo.sourceDir).append("\n");

        if (applicationInfo.splitSourceDirs != null) {
            paths.append("Split APK Paths: ").append(String.join(", ", applicationInfo.splitSourceDirs)).append("\n");
        } else {
            paths.append("Split APK Paths: null\n");
        }

        paths.append("ClassLoader: ").append(context.getClassLoader()).append("\n");
        paths.append("Files dir: ").append(context.getFilesDir().getAbsolutePath()).append("\n");
        paths.append("Cache dir: ").append(context.getCacheDir().getAbsolutePath()).append("\n");
        paths.append("NativeLib dir: ").append(context.getApplicationInfo().nativeLibraryDir).append("\n");
        return paths.toString();
    }

    public static void logPaths(Context context) {
        LogUtil.warn("ProcessUtils", describePaths(context));
    }

    /**
     * Exceptions are thrown rather than caught here so that getProcessName can fall back to the
     * pid lookup; a non-String result becomes null.
     */
    private static String readCurrentProcessName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> activityThreadClass =
                Class.forName(
                        "android.app.ActivityThread",
                        false,
                        Application.class.getClassLoader());
        Method methodCurrentProcessName =
                activityThreadClass.getDeclaredMethod("currentProcessName");
        methodCurrentProcessName.setAccessible(true);
        Object name = methodCurrentProcessName.invoke(null);
        return name instanceof String ? (String) name : null;
    }

    /**
     * Returns "" for a null context or a non-positive pid; otherwise tries the ActivityManager
     * list first and /proc second.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        if (context == null || pid <= 0) {
            return "";
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // 遍历进程列表，获取对应进程名
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            // If the returned list is null, the loop throws inside the try and the catch moves on
            // to the /proc read; entries whose pid matches but whose name is empty are skipped.
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    if (info.processName != null && !info.processName.equals("")) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            // Fall back to reading /proc below.
        }
        BufferedInputStream bufferedInputStream = null;
        byte[] buffer = new byte[128];
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream("/proc/" + pid + "/cmdline"));
            // Only the first 128 bytes are read, so a longer command line is cut to 128
            // characters.
            int len = bufferedInputStream.read(buffer);
            if (len > 0) {
                // The name ends at the first NUL byte of the command line.
                for (int i = 0; i < len; i++) {
                    // Bytes are signed, so any byte at or above 0x80 reads as negative and also
                    // ends the name. For example, 40 bytes holding "com.app:game" followed by NUL
                    // gives len 12.
                    if (buffer[i] > 128 || buffer[i] <= 0) {
                        len = i;
                        break;
                    }
                }
                return new String(buffer, 0, len);
            }

        } catch (Exception e) {
            // Process name unavailable; an empty name is returned.
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (Exception e) {
                // Ignored.
            }
        }
        // Reached when the read returns no bytes or the file cannot be opened.
        return "";
    }

    public static String getProcessName(Context context) {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                processName = readCurrentProcessName();
            } catch (Exception e) {
                // Any reflection failure falls back to the pid lookup, which can still yield "".
                processName = ProcessUtils.getProcessNameByPid(context, Process.myPid());
            }
        }
        return processName;
    }

    /**
     * Only the module's arm64_v8a config split is searched: a path must contain
     * "<module>.config.arm64_v8a.apk", and the first match wins. Returns "" for a null context,
     * when there is no match, or when the matched file does not exist; otherwise returns the path.
     */
    public static String findSplitApkPath(Context context, String modulename) {
        if (context == null) {
            LogUtil.error("ProcessUtils", "Context is null, cannot print paths");
            return "";
        }
        String apk_path = "";
        String[] splitSourceDirs = context.getApplicationInfo().splitSourceDirs;
        if (splitSourceDirs != null) {
            for (String path : splitSourceDirs) {
                if (path.contains(modulename + ".config.arm64_v8a" + ".apk")) {
                    apk_path = path;
                    break;
                }
            }
        }
        LogUtil.error("ProcessUtils", "split apk path: " + apk_path);
        if (!apk_path.isEmpty()) {
            File minigameApkFile = new File(apk_path);
            boolean isExist = minigameApkFile.exists();
            if (!isExist) {
                LogUtil.error("ProcessUtils", "wxminigame.apk file not found");
                return "";
            }
        } else {
            LogUtil.error("ProcessUtils", "cannot find wmpf.apk");
            return "";
        }
        return apk_path;
    }

    /**
     * Returns false without touching the cache when no split path is found; otherwise the result
     * reflects whether System.load succeeded.
     */
    public static boolean extractAndLoadLibrary(Context context, String libName, String modulename) {
        String splitApkPath =  findSplitApkPath(context,modulename);
        if (TextUtils.isEmpty(splitApkPath)) {
            return false;
        }
        File tempDir = new File(context.getCacheDir(), "temp_libs");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File soFile = new File(tempDir, "lib" + libName + ".so");

        // A library already extracted by an earlier call is loaded directly, without re-reading
        // the APK.
        if (!soFile.exists()) {
            try {
                ZipFile zipFile = new ZipFile(splitApkPath);
                try {
                    /**
                     * 设备支持多个 ABI（比如 arm64-v8a 和 armeabi-v7a），你应该优先用 Build.SUPPORTED_ABIS 遍历，找到有 .so 文件的那个
                     *
                     * @TODO 目前应该只适配了armv8,后续如果需要对应多个版本，需要处理这里
                     */
                    String abi = new String[]{"arm64-v8a"}[0];
                    // For libName "foo" the entry looked up is "lib/arm64-v8a/libfoo.so"; a
                    // missing entry throws, and the catch below reports it as an extraction
                    // failure.
                    ZipEntry entry = zipFile.getEntry("lib/" + abi + "/" + "lib" + libName + ".so");
                    if (entry == null) {
                        throw new IllegalArgumentException("No such so in APK: " + libName);
                    }
                    InputStream is = zipFile.getInputStream(entry);
                    try {
                        FileOutputStream fos = new FileOutputStream(soFile);
                        try {
                            byte[] buffer = new byte[1024];
                            int length;
                            // read returns -1 at end of stream, so the loop stops on any
                            // non-positive count.
                            while ((length = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, length);
                            }
                        } finally {
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                    LogUtil.info("ProcessUtils", "Extracted " + "lib" + libName + ".so" + " from ABI " + abi + " to " + soFile.getAbsolutePath());
                } finally {
                    zipFile.close();
                }
            } catch (Exception e) {
                LogUtil.errorFormat("ProcessUtils", "Failed to extract " + "lib" + libName + ".so" + " from " + splitApkPath, e);
                // Removes a partly written file so the exists() check on a later call does not
                // skip extraction and load a truncated library.
                soFile.delete();
                return false;
            }
        }
        try {
            // Throwable is caught because a failed load surfaces as an Error such as
            // UnsatisfiedLinkError, not as an Exception.
            System.load(soFile.getAbsolutePath());
            LogUtil.info("ProcessUtils", "Loaded " + "lib" + libName + ".so" + " from temp dir successfully");
            return true;
        } catch (Throwable e) {
            LogUtil.errorFormat("ProcessUtils", "Failed to load " + "lib" + libName + ".so" + " from temp dir", e);
        }
        return false;
    }

    /**
     * Each strategy runs only if every earlier one failed, and each failure is caught as Throwable
     * and logged. The method therefore never throws a loader error and returns whether any
     * strategy succeeded.
     */
    public static boolean loadSplitLibrary(Context context, String libName) {
        boolean loaded = false;
        LogUtil.info("ProcessUtils", "SpliteLoadLibrary libName = " + libName);
        try {
            // recursively() makes ReLinker load the library's dependencies as well.
            ReLinker.recursively().loadLibrary(context, libName);
            loaded = true;
            LogUtil.info("ProcessUtils", "ReLinker Success: " + libName);
        } catch (Throwable e) {
            LogUtil.warn("ProcessUtils", "ReLinker Failed: " + libName + ", " + e.getMessage());
        }

        if (!loaded) {
            try {
                SplitInstallHelper.loadLibrary(context, libName);
                loaded = true;
                LogUtil.info("ProcessUtils", "SplitInstallHelper Success: " + libName);
            } catch (Throwable e) {
                LogUtil.warn("ProcessUtils", "SplitInstallHelper Failed: " + libName + ", " + e.getMessage());
            }
        }

        if (!loaded) {
            //尝试用默认方式加载
            try {
                System.loadLibrary(libName);
                loaded = true;
                LogUtil.info("ProcessUtils", "Loaded " + libName + " via System.loadLibrary()");
            } catch (Throwable e) {
                LogUtil.infoFormat("ProcessUtils", "Direct loadLibrary failed, will extract to temp dir", e);
            }
        }

        if (!loaded) {
            //归档解压加载
            LogUtil.warn("ProcessUtils", "Try splitLoadLibrary fallback: " + libName);
            // The module name is fixed, so this fallback only searches the "wxminigame" split,
            // whatever library is requested.
            loaded = ProcessUtils.extractAndLoadLibrary(context, libName, "wxminigame");
        }
        return loaded;
    }
}
