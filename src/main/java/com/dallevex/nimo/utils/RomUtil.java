/*
 * Identifies the device's vendor ROM and reads a few of its version values. Manufacturer, model
 * and display checks read Build fields directly. The MIUI, Vivo and EMUI-version checks run the
 * getprop command through getSystemProperty, while getEmuiApiLevel calls SystemProperties.get by
 * reflection. isMiui caches its answer in two static fields.
 */
package com.dallevex.nimo.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.checker.Rom;
import com.dallevex.nimo.utils.checker.RomIdentifier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public abstract class RomUtil {
    private static boolean miuiChecked;
    private static boolean miuiResult;

    public static boolean isQiku() {
        // This match is case-sensitive, unlike isHuawei and isSamsung, so only a lower-case "qiku"
        // in the manufacturer string matches.
        return Build.MANUFACTURER.contains("qiku");
    }

    public static boolean isHuawei() {
        return Build.MANUFACTURER.equalsIgnoreCase("huawei");
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
            if (display.contains("flyme")) {
                return true;
            } else if (display.toLowerCase().contains("flyme")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        // The answer is computed on the first call and then reused for the life of the process;
        // the two fields are written without a lock.
        if (miuiChecked) {
            return miuiResult;
        }
        boolean z = false;
        // A null or empty property value counts as not MIUI.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            z = true;
        }
        miuiResult = z;
        miuiChecked = true;
        return miuiResult;
    }

    public static boolean isOppo() {
        String manu = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manu) && manu.equalsIgnoreCase("oppo");
    }

    public static boolean isSamsung() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static String getEmuiVersion() {
        try {
            String property = getSystemProperty("ro.build.version.emui");
            // The part after the first underscore is kept, so "EmotionUI_9.1.0" becomes "9.1.0". A
            // value with no underscore is returned whole because indexOf gives -1, an unset
            // property gives null, and "4.0" is returned only when an exception is thrown.
            return TextUtils.isEmpty(property) ? null : property.substring(property.indexOf("_") + 1);
        } catch (Exception e) {
            LogUtil.error("RomUtil", e.getMessage());
            return "4.0";
        }
    }

    public static int getMiuiVersionCode() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // The first character is dropped before parsing, so "V12" gives 12. A null
                // property, an empty string or a non-numeric remainder gives -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception e) {
                LogUtil.error("RomUtil", "get miui version code error, version : " + version + " e: " + e);
            }
        }

        return -1;
    }

    public static String getRomInfo() {
        Rom rom = RomIdentifier.getRom();
        String romStr = "";
        if (rom == null) {
            return romStr;
        }
        romStr = rom.toString();
        StringBuilder builder = new StringBuilder();
        builder.append("getRomInfo: ").append(romStr);
        LogUtil.info("RomUtil", builder.toString());
        try {
            Class.forName("miui.os.Build");
            // The version name is set only when miui.os.Build can be loaded. romStr was captured
            // before this, so the returned text does not include the new name.
            rom.setVersionName("miui-" + Build.VERSION.INCREMENTAL);
            LogUtil.info("RomUtil", "set miui rom: " + rom.getVersionName());
        } catch (ClassNotFoundException ignored) {
            // not a MIUI system
        }

        return romStr;
    }

    public static String getSystemProperty(String name) {
        Process lProcess = null;
        BufferedReader reader = null;
        String prop = null;
        try {
            // Runs getprop in a separate process and keeps only its first output line; the finally
            // block closes the reader and destroys the process whether or not reading succeeded.
            lProcess = Runtime.getRuntime().exec("getprop " + name);
            reader = new BufferedReader(new InputStreamReader(lProcess.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            prop = line;
        } catch (Exception e) {
            LogUtil.errorFormat("RomUtil", "Unable to read sysprop " + name, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtil.error("RomUtil", "Exception while closing InputStream" + e.getStackTrace().toString());
                }
            }
            if (lProcess != null) {
                lProcess.destroy();
            }
        }
        return prop;
    }

    public static int getEmuiApiLevel() {
        int emuiApiLevel = 0;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", new Class[]{java.lang.String.class});
            // Method.invoke ignores the Class passed as receiver for a static method. An empty
            // value returns 0 at once, skipping the debug log, and a non-numeric value leaves 0
            // after the exception is logged.
            String emuiApiLevelStr = (String) method.invoke(cls, new Object[]{"ro.build.hw_emui_api_level"});
            if (CommonUtil.isEmptyString(emuiApiLevelStr)) {
                return 0;
            }
            emuiApiLevel = Integer.parseInt(emuiApiLevelStr);
        } catch (Exception e) {
            LogUtil.error("RomUtil", e.getMessage());
        }
        LogUtil.debugWithTag("RomUtil", "emuiApiLevel=" + emuiApiLevel);
        return emuiApiLevel;
    }

    public static int getHuaweiIdVersionCode() {
        PackageManager packManger = NiMoAppApi.application.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo info = packManger.getPackageInfo("com.huawei.hwid", 0);
            if (info != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("RomUtil", e.getMessage());
        }
        return versionCode;
    }

    public static boolean isHuaweiHmsSupported() {
        // The && order means the package lookup and the reflective call run only on Huawei
        // devices, and all three conditions must hold.
        return isHuawei() && getHuaweiIdVersionCode() >= 30000300 && getEmuiApiLevel() >= 9;
    }

    public static boolean isMiMaxOrNote() {
        String model = Build.MODEL;
        // The model must equal "MI MAX" exactly but only needs to contain "MI NOTE"; both cases
        // also need a MIUI version code of 8.
        return ("MI MAX".equals(model) || model.contains("MI NOTE")) && getMiuiVersionCode() == 8;
    }
}
