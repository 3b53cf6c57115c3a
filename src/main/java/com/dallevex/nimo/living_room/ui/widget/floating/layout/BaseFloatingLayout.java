/*
 * Base for floating layouts that choose between a landscape and a portrait content layout supplied
 * by subclasses.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFloatingLayout extends FrameLayout {
    protected View contentView;
    protected boolean landscape;
    protected boolean laidOut;

    public BaseFloatingLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract int getLandLayoutId();

    protected abstract int getVerticalLayoutID();

    /**
     * Shortcut that inflates the portrait layout.
     */
    public void inflateVertical() {
        inflateLayout(false);
    }

    /**
     * 按横屏或竖屏加载布局，只加载一次
     */
    public void inflateLayout(boolean landscape) {
        // The orientation is recorded on every call, but content is inflated only on the first
        // one. A later call with the other orientation updates landscape and keeps the first
        // layout. View.inflate with this as root attaches the layout and returns the root, so
        // contentView is this view itself, not the inflated child.
        this.landscape = landscape;
        if (contentView != null) {
            return;
        }
        if (landscape) {
            contentView = View.inflate(getContext(), getLandLayoutId(), this);
        } else {
            contentView = View.inflate(getContext(), getVerticalLayoutID(), this);
        }
    }
}
