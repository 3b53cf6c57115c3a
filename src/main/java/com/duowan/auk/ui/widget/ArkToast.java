package com.duowan.auk.ui.widget;

import android.widget.Toast;

import com.duowan.auk.ArkValue;

/**
 * Short toasts on the main thread with the host's application.
 */
public final class ArkToast {
    private ArkToast() {
    }

    public static void show(int resId) {
        if (ArkValue.gContext != null) {
            show(ArkValue.gContext.getString(resId));
        }
    }

    public static void show(final String text) {
        if (ArkValue.gContext == null) {
            return;
        }
        ArkValue.gMainHandler.post(() -> Toast.makeText(ArkValue.gContext, text, Toast.LENGTH_SHORT).show());
    }
}
