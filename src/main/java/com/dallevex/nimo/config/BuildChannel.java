/*
 * Resolves the build's distribution channel, first from whatever PackerNg.a returns for the app
 * context, then from a string resource named channel_name, and finally from "official". It also
 * hands the test and dev environment checks to EnvConfig.
 */
package com.dallevex.nimo.config;

import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.mcxiaoke.packer.helper.PackerNg;

public abstract class BuildChannel {

    /**
     * Only the resource-based result is cached; getChannel still calls PackerNg.a on every call.
     */
    private static String cachedChannel;

    public static String getChannel() {
        String channel = PackerNg.a(AppProvider.getContext());
        if (TextUtils.isEmpty(channel)) {
            return getChannelFromResources();
        }
        return channel;
    }

    private static String getChannelFromResources() {
        if (cachedChannel != null) return cachedChannel;
        int resId = AppProvider.getContext().getResources().getIdentifier(
                "channel_name", "string", AppProvider.getPackageName2());
        if (resId > 0) {
            cachedChannel = AppProvider.getContext().getString(resId);
        } else {
            cachedChannel = "official"; //默认渠道
        }
        return cachedChannel;
    }


    public static boolean isTestEnv() {
        return EnvConfig.INSTANCE.isTestEnabled();
    }

    public static boolean isDevEnv() {
        return EnvConfig.INSTANCE.isWebDevTestEnabled();
    }
}
