package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;

/**
 * One home-screen badge strategy; count is the number to show on the launcher icon.
 */
public interface Badger {
    void applyBadge(Context context, ComponentName componentName, int count);
}
