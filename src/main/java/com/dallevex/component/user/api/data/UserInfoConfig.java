/*
 * Static accessors over the shared Config store for the last avatar URL, the last nickname, the
 * first-run flag and the privacy-agreement flag. The privacy flag is written in three places:
 * Config, the PrivacyPolicyInfo directory and SPHelper. setShowPrivacyPolicy updates all three,
 * and isShowPrivacyPolicy returns true only when all three say to show. setIsCoverInstall derives
 * its static flag from those reads.
 */
package com.dallevex.component.user.api.data;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.dallevex.component.user.helper.SPHelper;

public class UserInfoConfig {

    private static boolean isCoverInstall = false;

    interface KEY {
        String LAST_AVATAR_URL = "LGS_LAST_AVATAR_URL";
        String LAST_NICK_NAME = "LGS_LAST_NICK_NAME";
    }

    /**
     * Reads default to true when the key is absent, so a fresh install counts as a first run.
     */
    private static final String KEY_FIRST_RUN = "first_run";

    private static final String TAG = "LGS_";
    /**
     * The same key is used in both Config and SPHelper.
     */
    private static final String KEY_SHOW_PRIVACY_POLICY = "key_show_privacy_policy";
    protected static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static String getLastAvatarUrl() {
        return config().getString(KEY.LAST_AVATAR_URL, "");
    }

    public static void setLastAvatarUrl(String url) {
        config().setStringAsync(KEY.LAST_AVATAR_URL, url);
    }

    public static boolean isFirstRun() {
        return config().getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRun(boolean aFlag) {
        config().setBooleanAsync(KEY_FIRST_RUN, aFlag);
    }

    public static boolean isShowPrivacyPolicy() {
        // Checks run in the order Config, directory, SPHelper, and the first false stops the
        // check. Each source defaults to showing when nothing has been stored.
        boolean showPolicy = config().getBoolean(KEY_SHOW_PRIVACY_POLICY, true);

        if (!showPolicy) {
            return showPolicy;
        }

        //Config、文件、SharedPreference 三处都要求显示时才显示

        boolean policyInfo = PrivacyPolicyInfo.getPrivacyPolicy();

        if (!policyInfo) {
            return policyInfo;

        }

        try {
            return SPHelper.getBoolean(KEY_SHOW_PRIVACY_POLICY, true);

        } catch (Exception e) {
            L.error(TAG, "setShowPrivacyPolicy error", e);

        }

        // Reached only when SPHelper throws. The error is then treated as "don't show".
        return false;
    }

    public static String getLastNickName() {
        return config().getString(KEY.LAST_NICK_NAME, "");
    }

    public static void setLastNickName(String nickName) {
        config().setStringAsync(KEY.LAST_NICK_NAME, nickName);
    }

    public static void setShowPrivacyPolicy(boolean isSuccess) {
        // true means the agreement should be shown again, so the directory is removed. false
        // creates it, so the file check then reports "don't show".
        config().setBooleanAsync(KEY_SHOW_PRIVACY_POLICY, isSuccess);
        if (isSuccess) {
            PrivacyPolicyInfo.clearPrivacyPolicy();
        } else {
            PrivacyPolicyInfo.setPrivacyPolicy();
        }
        try {
            SPHelper.setBoolean(KEY_SHOW_PRIVACY_POLICY, isSuccess);

        } catch (Exception e) {
            L.error(TAG, "setShowPrivacyPolicy error", e);
        }

    }

    public static boolean isCoverInstall() {
        return isCoverInstall;
    }

    public static void setIsCoverInstall() {
        // This is true if the agreement has already been accepted or first_run is false. On a
        // fresh install where nothing has been stored, both reads return true, so the result is
        // false.
        isCoverInstall = !isShowPrivacyPolicy() || !isFirstRun();
    }
}
