package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;

/**
 * Launchers that follow the common badge broadcast: the count, with the package and class of the
 * launcher activity.
 */
public class DefaultBadger implements Badger {

    @Override
    public void applyBadge(Context context, ComponentName componentName, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", componentName.getPackageName());
        intent.putExtra("badge_count_class_name", componentName.getClassName());
        context.sendBroadcast(intent);
    }
}
