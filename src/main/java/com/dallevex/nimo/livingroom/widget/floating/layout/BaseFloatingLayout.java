/*
 * Base for floating overlay layouts that inflate one of two layouts given by the subclass,
 * landscape or portrait, into themselves. setLandscape records the orientation but inflates only
 * on the first call; later calls change the flag and keep the first view.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 直播间浮层通用的layout，
 */
public abstract class BaseFloatingLayout extends FrameLayout {

    /**
     * Set by inflate with this as parent, so it refers to this layout itself and lookups on it
     * search the inflated children.
     */
    protected View layoutView;
    protected boolean landscape;
    protected boolean dark;

    public BaseFloatingLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 竖屏
     */
    public void inflateVertical() {
        setLandscape(false);
    }

    abstract int getVerticalLayoutID();
    abstract int getLandLayoutId();


    public void setLandscape(boolean land) {
        landscape = land;
        if (layoutView != null) {
            // Once inflated, the view is never swapped even if the orientation changes.
            return;
        }
        if (land) {
            layoutView = inflate(getContext(), getLandLayoutId(), this);
        } else {
            layoutView = inflate(getContext(), getVerticalLayoutID(), this);
        }
    }
}
