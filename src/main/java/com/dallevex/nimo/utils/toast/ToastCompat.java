package com.dallevex.nimo.utils.toast;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dallevex.nimogameassist.core.util.toast.BadTokenListener;

/**
 * A Toast that passes every call to the Toast it wraps, and drops the BadTokenException some
 * systems throw when the toast's window is shown after its activity went away.
 */
public class ToastCompat extends Toast {

    private final Toast base;
    private BadTokenListener badTokenListener;

    public ToastCompat(Context context, Toast base) {
        super(context);
        this.base = base;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(context, Toast.makeText(context, text, duration));
    }

    @Override
    public void show() {
        try {
            base.show();
        } catch (WindowManager.BadTokenException e) {
            // The window the toast belonged to is gone; there is nothing to show it on.
            if (badTokenListener != null) {
                badTokenListener.onBadToken(base);
            }
        }
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        badTokenListener = listener;
        return this;
    }

    @Override
    public void cancel() {
        base.cancel();
    }

    @Override
    public void setView(View view) {
        base.setView(view);
    }

    @Override
    public View getView() {
        return base.getView();
    }

    @Override
    public void setDuration(int duration) {
        base.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return base.getDuration();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        base.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setText(CharSequence s) {
        base.setText(s);
    }
}
