/*
 * Relays each window focus change to an optional HomeKeyListener and then passes it on to
 * LivingKeyBoardRelativeLayout. A caller registers the listener through setHomeKetListener. While
 * no listener is set, focus changes go straight to the superclass.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;

public class LivingHomeKeyRelativeLayout extends LivingKeyBoardRelativeLayout {

    public interface HomeKeyListener {
        void onHomeKeyWindowFocusChanged(boolean hasFocus);
    }

    private HomeKeyListener homeKeyListener;

    public LivingHomeKeyRelativeLayout(Context context) {
        super(context);
    }

    public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The listener is called before the superclass, so it sees the new focus state first. A
        // null listener just skips the callback.
        if (this.homeKeyListener != null) {
            this.homeKeyListener.onHomeKeyWindowFocusChanged(hasWindowFocus);
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setHomeKetListener(HomeKeyListener listener) {
        this.homeKeyListener = listener;
    }
}
