package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Follow button of the star wall cards: a text button that, once the follow is sent, fades out and
 * leaves its place.
 */
public class FollowAnimButton extends AppCompatTextView {

    public FollowAnimButton(Context context) {
        super(context);
    }

    public FollowAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playFollowAnimation() {
        animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
                setAlpha(1f);
            }
        }).start();
    }
}
