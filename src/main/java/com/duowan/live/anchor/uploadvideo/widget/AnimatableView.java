package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that runs its drawable's animation (such as a ProgressDrawable's spin) between
 * {@link #start()} and {@link #stop()}.
 */
public class AnimatableView extends AppCompatImageView {

    public AnimatableView(Context context) {
        super(context);
    }

    public AnimatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void stop() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
