/*
 * Checks whether at least one broadcast receiver matches an intent. A null or empty result from
 * the package manager yields false.
 */
package com.dallevex.nimo.push.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class BroadcastHelper {

    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
       List<ResolveInfo> infos = context.getPackageManager()
                .queryBroadcastReceivers(intent, 2);
       return infos != null && infos.size() > 0;
    }
}
