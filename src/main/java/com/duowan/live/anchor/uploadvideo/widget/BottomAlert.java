/*
 * A dialog that also observes a lifecycle and dismisses itself when that lifecycle reaches
 * ON_DESTROY. setTitle writes into titleView when it is non-null and otherwise falls back to the
 * standard Dialog title.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 底部弹窗
 */
@SuppressLint("RestrictedApi")
public class BottomAlert extends Dialog implements GenericLifecycleObserver {

    private TextView titleView;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The isShowing check skips dismiss for a dialog that is already closed, so only a
            // visible dialog is taken down when its owner is destroyed.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            super.setTitle(title);
            return;
        }
        titleView.setText(title);
    }

    protected BottomAlert() {
        super(null);
    }

}
