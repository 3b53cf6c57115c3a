/*
 * Plays a JSON animation whose data and images are loaded from the app's assets when a barrage is
 * sent. The one- and two-argument constructors forward to the three-argument one, which sets up
 * the animation source.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

/**
 * @Description: 发送弹幕时的动画
 */

public class SendBarrageAnimView extends NiMoAnimationView {
    public SendBarrageAnimView(Context context) {
        this(context, null);
    }

    public SendBarrageAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBarrageAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so every instance plays the same send-barrage animation,
        // including ones inflated from XML.
        setAnimation("anim/send_barrage/data.json");
        setImageAssetsFolder("anim/send_barrage/images/");
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
