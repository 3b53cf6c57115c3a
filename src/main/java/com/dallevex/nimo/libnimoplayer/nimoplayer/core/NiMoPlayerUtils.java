/*
 * Static helpers for the player: storage paths under the public Downloads directory, a guess at
 * whether the app runs on an emulator, and permission checks. The path methods and isEmulator
 * reach the app context through NiMoMediaManager.b(), by way of hasPermissions and the telephony
 * service. The baseband version is kept in two static fields shared by every caller.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

public class NiMoPlayerUtils {

    private static final String TAG = "NiMoPlayerUtils";

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_MAX = 3;

    /**
     * basebandVersion holds the last value stored by getBasebandVersion. basebandResolved becomes
     * true only after a successful reflective read below API 28, and from then on the reflection
     * is skipped.
     */
    public static String basebandVersion = "";
    public static volatile boolean basebandResolved = false;

    /**
     * 得到下载目录
     */
    public static String getDownloadPath() {
        String path = "";
        // Both storage permissions must be granted. Otherwise no directory is made and the empty
        // string is logged and returned.
        if (hasPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"NiMo");
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
        }
        NiMoLogManager.c(TAG, "Current ijkPlayer Download Path:%s", path);
        return path;
    }

    /**
     * 得到录像存储目录
     */
    public static String getRecordPath(String file_name){
        String path = "";
        try{
            if(hasPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"NiMo/Record/");
                if(!file.exists()){
                    boolean result = file.mkdirs();
                    NiMoLogManager.c(TAG, "make dir fail:%b", result);
                }
                // The path is built even when mkdirs returned false. For example, "clip" gives
                // <Downloads>/NiMo/Record/clip.mp4.
                path = file.getAbsolutePath() + File.separator + file_name + ".mp4";
            }
            NiMoLogManager.c(TAG, "Current Record Path:%s", path);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 判断是否是模拟器
     */
    public static boolean isEmulator() {
        // Returns true as soon as one check matches: build strings typical of emulator images, a
        // network operator name of "android", or a baseband version that isEmptyString counts as
        // empty. From API 28 on, getBasebandVersion returns fixed non-empty text, so the last
        // check never fires there.
        return
                Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.toLowerCase().contains("vbox")
                        || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")
                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        || "google_sdk".equals(Build.PRODUCT)
                        || ((TelephonyManager)NiMoMediaManager.b().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android")
                        || isEmptyString(getBasebandVersion());
    }

    public static boolean isEmptyString(String string) {
        // Null, zero length and the text "null" in any letter case all count as empty.
        return string == null || string.length() == 0 || string.equalsIgnoreCase("null") || string.isEmpty() || string.equals("");
    }

    public static String getBasebandVersion() {
        try {
            // Below API 28 it reads the gsm.version.baseband system property through reflection on
            // android.os.SystemProperties. It passes a null receiver because get is static, with
            // "" as the default.
            if (!basebandResolved) {
                if (Build.VERSION.SDK_INT < 28) {
                    Class<?> clsSystemProperties = Class.forName("android.os.SystemProperties");
                    Object systemProperties = null;
                    Method get = clsSystemProperties.getMethod("get", String.class, String.class);
                    basebandVersion = (String)get.invoke(systemProperties, "gsm.version.baseband", "");
                    basebandResolved = true;
                } else {
                    // basebandResolved stays false here, so this branch runs again on every call.
                    basebandVersion = "android sdk over 27";
                }
            }
        } catch (Exception e) {
        }
        return basebandVersion;
    }

    public static boolean hasPermissions(String... permissions) {
        PackageManager pkManager = NiMoMediaManager.b().getPackageManager();
        boolean hasPermission = true;
        // A null or empty array leaves the result true. Otherwise the loop stops at the first
        // permission that is not granted, so the result is true only when all of them are granted.
        if (permissions != null) {
            for (final String permission : permissions) {
                hasPermission = pkManager.checkPermission(permission,
                        NiMoMediaManager.b().getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    break;
                }
            }
        }

        return hasPermission;
    }
}
