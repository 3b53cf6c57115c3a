package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;

/**
 * OPPO's launcher reads the package's number from its own broadcast.
 */
public class OPPOHomeBadger implements Badger {

    @Override
    public void applyBadge(Context context, ComponentName componentName, int count) {
        Intent intent = new Intent("com.oppo.unsettledevent");
        intent.putExtra("pakeageName", componentName.getPackageName());
        intent.putExtra("number", count);
        intent.putExtra("upgradeNumber", count);
        context.sendBroadcast(intent);
    }
}
