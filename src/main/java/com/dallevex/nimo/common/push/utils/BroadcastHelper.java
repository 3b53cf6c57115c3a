/*
 * Checks whether any broadcast receiver matches an intent: the package manager is queried with
 * flags 0, and a null or empty list yields false.
 */
package com.dallevex.nimo.common.push.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastHelper {
    private static final String TAG = "BroadcastHelper";

    public static boolean hasBroadcastReceiver (Context context,Intent intent){
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return  receivers != null && receivers.size() > 0;
    }

}
