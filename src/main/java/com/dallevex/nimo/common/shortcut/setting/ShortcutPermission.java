package com.dallevex.nimo.common.shortcut.setting;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Whether the launcher lets the app add a shortcut: 0 when it accepts pinned shortcuts, -1 when
 * it doesn't (the user is then sent to the app's settings).
 */
public class ShortcutPermission {

    public static int checkPermission(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? 0 : -1;
    }
}
