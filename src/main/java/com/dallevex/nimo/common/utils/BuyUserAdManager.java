/*
 * Picks an ad position id from a stored underscore-separated string. getBuyNewAd loads that string
 * from SharedPreferences once and caches it. getAdPositionId counts the numeric segments in it and
 * combines that count with A/B test switches and the build channel. getAdPositionId reads only the
 * cached field, so it returns 0 until getBuyNewAd has run.
 */
package com.dallevex.nimo.common.utils;

import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class BuyUserAdManager {
    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once by class initialization.
     */
    private abstract static class SingletonHolder {
        private static final BuyUserAdManager INSTANCE = new BuyUserAdManager();

        static BuyUserAdManager getInstance() {
            return INSTANCE;
        }
    }

    private String buyNewAd;

    public static BuyUserAdManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Accepts only text that Long.parseLong takes, such as "12"; "" or "1.5" give false.
     */
    private boolean isNumeric(String str) {
        if (str == null) return false;
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getBuyNewAd() {
        // null means "not loaded yet"; after the first call the field is non-null, so later
        // changes to the stored value are not reread.
        if (buyNewAd == null) {
            buyNewAd = SharedPreferenceManager.getString("home_preference", "key_buy_new_ad", "");
            if (TextUtils.isEmpty(buyNewAd)) {
                buyNewAd = "";
            }
        }
        return buyNewAd;
    }

    public int getAdPositionId() {
        int pos = 0;

        if (!TextUtils.isEmpty(buyNewAd)) {
            String[] buyNewUserAdSplit = buyNewAd.split("_");
            int positionCount = 0;
            // Counting starts at the sixth segment and stops at the first segment that contains
            // '-'. Example: "a_b_c_d_e_1_2_x-y_3" counts "1" and "2", giving 2.
            for (int i = 5; i < buyNewUserAdSplit.length; i ++) {
                if (buyNewUserAdSplit[i].contains("-")) {
                    break;
                } else {
                    if (isNumeric(buyNewUserAdSplit[i])) {
                        positionCount ++;
                    }
                }
            }

            boolean isTestEnv = BuildChannel.isTestEnv();
            // More than one numeric segment returns 1699 or 0, depending on the group switch;
            // otherwise the single-ad switch and test environment choose among the four fixed
            // values.
            if (positionCount > 1) {
                //多广告位
                if (ABTestManager.getInstance().isNewUserGroupAdAllowed()) {
                    pos = 1699;
                } else {
                    pos = 0;
                }
            } else {
                //单广告位
                if (ABTestManager.getInstance().isNewUserSingleAdStrategyAllowed()) {
                    if (isTestEnv) pos = 1710;
                    else pos = 11674;
                } else {
                    if (isTestEnv) pos = 1711;
                    else pos = 11675;
                }
            }
        }

        return pos;
    }
}
