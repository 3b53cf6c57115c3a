/*
 * Opens app-store pages with ACTION_VIEW intents started from the application context, and falls
 * back when that fails. openInMarket launches only when an activity that handles the market URI
 * belongs to the given package, and it pins the intent to that package. openMarketOrUrl tries that
 * first, then opens the fallback URL through PageFly, and finally opens the market URI without a
 * package. isAppInstalled checks whether the package has a launch intent.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.router.PageFly;

import java.util.List;

/**
 * 该类主要是用来打开应用市场页面
 */
public abstract class MarketUtil {


    /**
     * Reports true only when the package has a launcher intent, so an installed package without a
     * launchable activity reports false. An empty name or any exception also gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            return intent != null;
        } catch (Exception e) {
            LogUtil.error("MarketUtil", e.getMessage());
        }
        return false;
    }

    /**
     * 打开应用市场
     *
     * @param marketImplicitUrl 应用的标识URL
     * @param packageName       应用包名
     */
    public static boolean openInMarket(final String marketImplicitUrl, final String packageName) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        try {
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            goToMarket.setData(Uri.parse(marketImplicitUrl));
            // With an empty packageName nothing is launched and the method returns false. For each
            // handler, trimmed names are compared against both the activity's package and its
            // application's package; either match pins the intent and launches it.
            if (!CommonUtil.isEmptyString(packageName)) {
                List<ResolveInfo> marketResolveInfos = queryActivities(goToMarket);
                for (ResolveInfo resolveInfo : marketResolveInfos) {
                    if (packageName.trim().equals(resolveInfo.activityInfo.packageName.trim())) {
                        goToMarket.setPackage(packageName);
                        NiMoAppApi.application.startActivity(goToMarket);
                        return true;
                    } else if (resolveInfo.activityInfo.applicationInfo.packageName.trim().equals(packageName.trim())) {
                        goToMarket.setPackage(packageName);
                        NiMoAppApi.application.startActivity(goToMarket);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error("MarketUtil", e.getMessage());
        }
        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY limits the result to activities that accept CATEGORY_DEFAULT, which
     * startActivity requires for implicit intents.
     */
    public static List queryActivities(Intent appMarketIntent) {
        return NiMoAppApi.application.getPackageManager().queryIntentActivities(appMarketIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * 默认打开应用市场，失败则打开配置的url地址
     */
    public static void openMarketOrUrl(final String marketImplicitUrl, final String packageName, final String fallbackUrl) {
        boolean result = false;
        if (!CommonUtil.isEmptyString(marketImplicitUrl)) {
            result = MarketUtil.openInMarket(marketImplicitUrl, packageName);
        }
        if (result) {
            return;
        }
        if (!CommonUtil.isEmptyString(fallbackUrl)) {
            result = PageFly.openUri(NiMoAppApi.application, Uri.parse(fallbackUrl.trim()));
        }
        if (result) {
            return;
        }
        // Last resort, reached only when a market URI exists: it launches without a package, so
        // the system chooses a handler.
        if (CommonUtil.isEmptyString(marketImplicitUrl)) {
            return;
        }
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(marketImplicitUrl));
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NiMoAppApi.application.startActivity(goToMarket);
        } catch (Exception e) {
            LogUtil.error("MarketUtil", e.getMessage());
        }
    }
}
