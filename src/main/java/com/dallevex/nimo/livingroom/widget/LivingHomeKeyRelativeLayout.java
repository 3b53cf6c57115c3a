/*
 * A LivingKeyBoardRelativeLayout that passes each window focus change to one optional listener
 * before the normal handling.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LivingHomeKeyRelativeLayout extends LivingKeyBoardRelativeLayout {
    private HomeKeyListener homeKeyListener;

    public interface HomeKeyListener {
        void onFocusChanged(boolean hasFocus);
    }

    public LivingHomeKeyRelativeLayout(Context context) {
        super(context);
    }

    public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingHomeKeyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHomeKetListener(HomeKeyListener homeKetListener) {
        this.homeKeyListener = homeKetListener;
    }

    /**
     * The listener is called first and the superclass second, with the focus value unchanged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (homeKeyListener != null) {
            homeKeyListener.onFocusChanged(hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
