/*
 * Contract for setting a launcher icon badge count on a launch component and for listing the
 * packages an implementation supports.
 */
package com.dallevex.nimo.common.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {

    void setBadgeCount(Context context, ComponentName launchComponent, int badgeCount) throws pushBadgeException;

    List<String> getSupportedPackages();
}
