package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;

/**
 * Huawei's launcher takes the badge number through a call on its settings provider.
 */
public class HuaWeiHomeBadger implements Badger {

    @Override
    public void applyBadge(Context context, ComponentName componentName, int count) {
        Bundle extra = new Bundle();
        extra.putString("package", componentName.getPackageName());
        extra.putString("class", componentName.getClassName());
        extra.putInt("badgenumber", count);
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    }
}
