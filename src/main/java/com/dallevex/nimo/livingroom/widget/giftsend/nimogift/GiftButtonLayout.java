/*
 * A FrameLayout that adds no behaviour of its own; its three constructors pass the context,
 * attributes and default style attribute straight to FrameLayout.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.nimogift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Having all three constructors lets the view be built from code or inflated from XML.
 */
public class GiftButtonLayout extends FrameLayout {

    public GiftButtonLayout(@NonNull Context context) {
        super(context);
    }

    public GiftButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
