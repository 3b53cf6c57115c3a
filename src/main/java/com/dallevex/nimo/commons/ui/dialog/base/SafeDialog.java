/*
 * Dialog base whose show() logs and swallows any exception raised while showing, so a failed show
 * leaves the dialog hidden instead of propagating to the caller.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.LogUtil;

public abstract class SafeDialog extends Dialog {

    public SafeDialog(@NonNull Context context) {
        super(context);
    }

    public SafeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        try {
            // Subclasses that do not override show() all get this guard.
            super.show();
        } catch (Exception e) {
            LogUtil.error("SafeDialog", "dialog show fail:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
