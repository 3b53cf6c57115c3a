/*
 * Groups string constants used to tell phone ROMs apart: system property keys that hold a ROM's
 * version, ROM type names, and a set of version strings with an unknown-version marker. The
 * annotation types act only as containers. With SOURCE retention, uses of them as annotations are
 * dropped at compile time, while the constants stay readable.
 */
package com.dallevex.nimo.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RomInfo {
    /**
     * Fields of an annotation type are implicitly public static final, so these are read as
     * RomInfo.RomVersionKey.MIUI_VERSION_NAME_KEY and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RomVersionKey {
        // 小米系统Rom 版本Key
        String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
        // 华为系统Rom 版本Key
        String EMUI_VERSION_KEY = "ro.build.version.emui";
        // vivo系统Rom 版本Key
        String VIVO_OS_VERSION_KEY = "ro.vivo.os.version";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RomType {
        String ROM_FLYME = "flyme";
        //小米
        String ROM_XIAOMI = "xiaomi";
        //华为
        String ROM_HUAWEI = "huawei";
        String ROM_SAMSUNG = "samsung";
        String ROM_QIKU = "qiku"; //奇酷
        String ROM_VIVO = "vivo";
        String ROM_OPPO = "oppo";
        String ROM_OTHER = "other";

        //小米版本
        String VERSION_9 = "9";
        String VERSION_8 = "8";
        String VERSION_7 = "7";
        String VERSION_6 = "6";
        String VERSION_5 = "5";
        String VERSION_4_0 = "4.0";
        String VERSION_3_1 = "3.1";

        //未知小米版本
        String XIAOMI_VERSION_OTHER = "xiaomiVersionOther";
    }
}
