/*
 * Tracks first-run and new-user state for the home page and the live room in
 * SharedPreferenceManager, under the "home_preference" and "living_preference" stores. Several
 * checks write while they read: isWithinDays records first_in_time on its first call, the date
 * checks record today's date when none exists, and isFirstInstallRecent clears first_install for
 * good once a day has passed. The outcome of a call therefore depends on which of these calls ran
 * earlier. The millisecond time checks and the yyyy-MM-dd date checks use separate keys.
 */
package com.dallevex.nimo.homepage.util;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.NewUserDayConfig;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class ScoreUtils {

    /**
     * Set once when the class loads: true only for the first load that finds the stored flag
     * unset, because that read also clears the flag.
     */
    public static boolean firstRequestHomeFlag = consumeFirstRequestHomeOperate();

    /**
     * 获取首页请求次数
     */
    public static int getFirstRequestCount() {
        // Default 1 makes a fresh install count as a first request until updateScoreRecord writes
        // 0.
        return SharedPreferenceManager.getInt("home_preference", "first_request", 1);
    }

    /**
     * True while the first-request count is still set, that is until the home page has started
     * once.
     */
    public static boolean needUpdateScoreRecord() {
        return getFirstRequestCount() >= 1;
    }

    /**
     * Clears the first-request count, so later home requests no longer count as the first.
     */
    public static void updateScoreRecord() {
        SharedPreferenceManager.putInt("home_preference", "first_request", 0);
    }

    public static String getAbTestType() {
        return ABTestUtil.getAbTestLabel();
    }

    /**
     * 获取是否为非自然用户新用户
     */
    public static boolean isNonOrganicNewUser() {
        // Both conditions are needed; the second may write first_in_time and first_install as a
        // side effect.
        return !AppFlyerSdk.getInstance().isOrganicUser() && isFirstInstallRecent();
    }


    public static boolean isInstalledWithinOneDay() {
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        // If first_in_time was never written it reads as 0, so the gap is huge and the result is
        // false; 86,400,000 ms still fits in int.
        return System.currentTimeMillis() - time <= 1000 * 60 * 60 * 24;
    }

    /**
     * 首次请求首页时返回true，并清除该标记
     */
    private static boolean consumeFirstRequestHomeOperate() {
        boolean flag = SharedPreferenceManager.getBoolean("home_preference", "first_request_home_operate", Boolean.TRUE);
        if (flag) {
            SharedPreferenceManager.putBoolean("home_preference", "first_request_home_operate", Boolean.FALSE);
        }
        return flag;
    }


    /**
     * 是否在配置的新用户天数内
     */
    public static boolean isNewUserWithinConfiguredDays() {
        // 根据配置文件中的天数进行判断
        NewUserDayConfig newUserDayConfig = SwitchManager.getInstance().getConfig(NewUserDayConfig.class);
        // Falls back to one day when no NewUserDayConfig is available.
        int days = newUserDayConfig != null ? newUserDayConfig.getN() : 1;
        return isWithinDays(days);
    }

    /**
     * 是否在N天之内
     */
    public static boolean isWithinDays(int days) {
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        // The long literal keeps days × 86,400,000 from overflowing int, e.g. 30 days =
        // 2,592,000,000 ms. With days = 0 any time passed after the recording gives false.
        if (time > 0 && System.currentTimeMillis() - time > days * 86400000L) {
            return false;
        } else if (time <= 0) {
            // 记录首次进入时间
            SharedPreferenceManager.putLong("home_preference", "first_in_time", System.currentTimeMillis());
            return true;
        }
        return true;
    }

    public static boolean isFirstInstallRecent() {
        boolean result = SharedPreferenceManager.getBoolean("home_preference", "first_install", Boolean.TRUE);
        if (result) {
            // 当前时间在1天内
            result = isWithinDays(1);
            // Once a day has passed the flag is stored as false, so this method never returns true
            // again for the install.
            if (!result) {
                // 超过一天后，再也不进行判断了
                SharedPreferenceManager.putBoolean("home_preference", "first_install", Boolean.FALSE);
            }
        }
        return result;
    }

    public static boolean isInstalledWithinThreeDays() {
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        // Three days is 259,200,000 ms, still inside int range.
        return System.currentTimeMillis() - time <= 1000 * 60 * 60 * 24 * 3;
    }

    public static boolean isFirstInstallFlagSet() {
        boolean result = SharedPreferenceManager.getBoolean("home_preference", "is_first_install_flag", Boolean.FALSE);
        if (result) {
            return true;
        } else {
            // is_first_install_flag is set only while first_install is still true; after that it
            // stays true even when first_install is cleared later.
            boolean oldValue = SharedPreferenceManager.getBoolean("home_preference", "first_install", Boolean.TRUE);
            if (oldValue) {
                SharedPreferenceManager.putBoolean("home_preference", "is_first_install_flag", Boolean.TRUE);
                return true;
            }
        }
        return false;
    }

    /**
     * 直播间用户，返回日期是否为当天第一次，每天一次
     */
    public static boolean checkDailyLivingFirst(int days) {
        // Requires the live-room day gap to equal days, then gives true once per calendar day by
        // saving today's date.
        if (checkLivingFirstDate(days)) {
            // A new formatter per call; it uses the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String recordDate = SharedPreferenceManager.getString("living_preference", "day_first_date", null);
            // Any day count from TimeUtils other than 0 for the stored date counts as a new day.
            if (recordDate == null || TimeUtils.daysFromNowParsed(recordDate, simpleDateFormat) != 0) {
                SharedPreferenceManager.putString("living_preference", "day_first_date",
                        simpleDateFormat.format(new Date()));
                return true;
            }
        }
        return false;
    }

    /**
     * 首页请求，返回日期是否匹配N天，限定首次
     *
     * @param days
     * @return
     */
    public static boolean checkHomeFirstDate(int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String now = simpleDateFormat.format(new Date());
        String recordDate = SharedPreferenceManager.getString("home_preference", "first_date", null);
        if (recordDate == null) {
            // The first call stores today and is true only for days == 0; the stored date is never
            // rewritten, so later calls measure the gap from that first day.
            SharedPreferenceManager.putString("home_preference", "first_date", now);
            return days == 0 ? true : false;
        }

        long gap = TimeUtils.daysFromNowParsed(recordDate, simpleDateFormat);
        if (gap == days) {
            return true;
        }
        return false;
    }

    /**
     * 直播间用户，返回日期是否匹配N天，限定首次
     *
     * @return 是否匹配
     */
    public static boolean checkLivingFirstDate(int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String now = simpleDateFormat.format(new Date());
        String recordDate = SharedPreferenceManager.getString("living_preference", "first_date", null);
        if (recordDate == null) {
            // Uses its own first_date in the live-room store, apart from the home-page one.
            SharedPreferenceManager.putString("living_preference", "first_date", now);
            return days == 0 ? true : false;
        }

        long gap = TimeUtils.daysFromNowParsed(recordDate, simpleDateFormat);
        if (gap == days) {
            return true;
        }
        return false;
    }

    public static void reportHomeRecommendTest() {
        Map<String, String> content = new HashMap<>();
        content.put("type", getAbTestType());
        // Sends the current A/B label as the "type" field of the home_recommend_test event.
        DataTrackerManager.getInstance().track("home_recommend_test", content);
    }

}
