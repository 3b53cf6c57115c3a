/*
 * Initializes the Twitter SDK: the consumer key and secret are read from the dynamic config under
 * "tw_key" and "tw_sc", with the flavor's third-party login values passed as fallbacks, then
 * wrapped in a TwitterAuthConfig and handed to Twitter.initialize.
 */
package com.dallevex.nimo.utils

import android.content.Context
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

object TwitterInitUtil {

    fun initTwitter(context: Context){
        var consumerKey = ""
        var consumerSecret = ""
        // Without a flavor login config, both credentials keep their initial values, yet the SDK
        // is still initialized.
        if (FlavorManager.getThirdLoginConfig() != null) {
            consumerKey = DynamicConfigManager.getInstance().getString("tw_key", FlavorManager.getThirdLoginConfig().getTwitterKey())
            consumerSecret = DynamicConfigManager.getInstance().getString("tw_sc", FlavorManager.getThirdLoginConfig().getTwitterSecret())
            LogUtil.info("TwitterInitUtil", "ThirdLoginConfig not null")
        }
        val authConfig = TwitterAuthConfig(consumerKey, consumerSecret)
        val twitterConfig = TwitterConfig.Builder(context).twitterAuthConfig(authConfig).build();
        Twitter.initialize(twitterConfig)
    }
}
