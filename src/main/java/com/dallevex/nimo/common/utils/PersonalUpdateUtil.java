/*
 * Checks whether any activity on the device can resolve a given Intent, using the application's
 * PackageManager.
 */
package com.dallevex.nimo.common.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.List;

public abstract class PersonalUpdateUtil {

    // 使用 PackageManager 检测
    public static boolean canHandleIntent(Intent intent) {
        PackageManager packageManager = NiMoAppApi.application.getPackageManager();
        // MATCH_DEFAULT_ONLY limits matches to activities that accept the default category, which
        // is what startActivity with an implicit intent needs.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && activities.size() > 0;
    }

}
