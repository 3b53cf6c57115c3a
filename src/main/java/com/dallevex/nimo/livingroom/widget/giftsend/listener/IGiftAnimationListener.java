/*
 * Adds to the empty animator callbacks one abstract hook that receives a view, which every
 * subclass must implement.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.listener;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class IGiftAnimationListener extends AnimatorListenerAdapter {

    public abstract void onViewAnimation(View view);
}
