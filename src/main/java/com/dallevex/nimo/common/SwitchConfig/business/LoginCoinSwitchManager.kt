/*
 * Holds the login-coin switch settings in mutable fields on one shared instance. It checks whether
 * the feature is on and flagged, builds the target URL tagged with an origin name, and tests
 * whether a timestamp stored in shared preferences has aged out.
 */
package com.dallevex.nimo.common.SwitchConfig.business

import android.text.TextUtils
import com.dallevex.nimo.utils.SharedPreferenceManager

class LoginCoinSwitchManager {
    var status: Int = 0
    var target: String? = null
    var timestamp: Long = 0L
    var flag: Int = 0

    /**
     * The feature counts as available only when status is exactly 1 and target is neither null nor
     * empty. Any other status value, such as 0 or 2, reads as off.
     */
    fun isAvailable(): Boolean {
        return status == 1 && !TextUtils.isEmpty(target)
    }

    fun isFlag(): Boolean {
        return flag == 1
    }

    fun buildOriginUrl(fromBottomTab: Boolean): String {
        val t = target
        // For example, with target "T" and fromBottomTab true, the result is
        // "T?_origin=bottome_tab_lottery_guide_icon".
        val origin = if (fromBottomTab) bottomTabLotteryGuideIcon else meTabLotteryGuideIcon
        return "$t?_origin=$origin"
    }

    /**
     * True when more than 24 hours have passed since the stored login coin timestamp.
     */
    fun isLoginCoinStale(): Boolean {
        // If the key was never written, the default of 0 makes the difference equal to the current
        // epoch time, so the result is true.
        val ts = SharedPreferenceManager.getLong(
            "home_preference",
            "login_coin_ts",
            0L
        )
        return System.currentTimeMillis() - ts > 86400000L
    }

    companion object {
        @JvmStatic
        val instance: LoginCoinSwitchManager = LoginCoinSwitchManager()

        private var bottomTabLotteryGuideIcon: String = "bottome_tab_lottery_guide_icon"
        private var meTabLotteryGuideIcon: String = "me_page_lottery_guide_icon"
    }
}
