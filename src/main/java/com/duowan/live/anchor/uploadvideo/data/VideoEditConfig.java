/*
 * Reads and writes two integers in the login module's Config store: a mosaic version, and the day
 * of the year a first report was last made for each user. toConfigKey suffixes every key, so debug
 * and release builds keep separate values.
 */
package com.duowan.live.anchor.uploadvideo.data;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.dallevex.component.login.api.LoginApi;

import java.util.Calendar;

public abstract class VideoEditConfig {

    public static String mosaicVersionKey = "vedio_editor_mosaic_version";

    private static Config getConfig() {
        return LoginApi.config();
    }

    protected static String toConfigKey(String key) {
        // For example, the mosaic key becomes vedio_editor_mosaic_version-1 in a debuggable build
        // and vedio_editor_mosaic_version-2 otherwise.
        String uidStr = ArkValue.debuggable() ? "-1" : "-2";
        return key + uidStr;
    }

    public static int getMosaicVersion() {
        return getConfig().getInt(toConfigKey(mosaicVersionKey), 0);
    }

    public static String firstReportKey = "vedio_editor_first_report";

    public static boolean isFirstReportDue() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The key embeds the uid, so with uid 42 in a release build it is
        // vedio_editor_first_report42-2. The default 0 never equals a day of year (1 to 366), so a
        // user with no record is due.
        return today != getConfig().getInt(toConfigKey(firstReportKey + LoginApi.getUid()), 0);
    }

    public static boolean setMosaicVersion(int version) {
        return getConfig().setInt(toConfigKey(mosaicVersionKey), version);
    }

    public static boolean markFirstReportToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return getConfig().setInt(toConfigKey(firstReportKey + LoginApi.getUid()), today);
    }
}
