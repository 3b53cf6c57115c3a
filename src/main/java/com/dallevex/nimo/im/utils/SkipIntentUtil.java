/*
 * Tells whether any activity can handle an intent. It asks the package manager for matching
 * activities, counting only those that accept the default category, and returns false when there
 * are none.
 */
package com.dallevex.nimo.im.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;

import java.util.List;

public abstract class SkipIntentUtil {

    public static boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> list = ComponentFeatureManager.getContext().getPackageManager().
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }
}
