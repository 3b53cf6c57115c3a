/*
 * FrameLayout subclass with only the standard view constructors. It is the return type of the
 * IAwsAnimationInterface setters, so configuration calls on a view that implements that interface
 * can be chained.
 */
package com.dallevex.nimo.animation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NiMoAwsView extends FrameLayout{
    public NiMoAwsView(@NonNull Context context) {
        super(context);
    }

    public NiMoAwsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAwsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
