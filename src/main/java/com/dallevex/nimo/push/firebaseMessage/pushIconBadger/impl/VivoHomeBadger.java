package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;

/**
 * Vivo's launcher reads the notification number of the launcher activity from its own broadcast.
 */
public class VivoHomeBadger implements Badger {

    @Override
    public void applyBadge(Context context, ComponentName componentName, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", componentName.getPackageName());
        intent.putExtra("className", componentName.getClassName());
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
