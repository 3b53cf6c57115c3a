/*
 * Span for animated WebP that registers itself as the drawable's callback, so each new frame
 * invalidates the attached TextView.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public class WebpSpan extends HeightSpan implements Drawable.Callback {
    View view;

    public WebpSpan(WebpDrawable wrapperDrawable) {
        super(wrapperDrawable);
        wrapperDrawable.setCallback(this);
    }


    /**
     * Until attachView supplies a view, new frames are produced but nothing is redrawn.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }


    @Override
    public void attachView(TextView view) {
        this.view = view;
    }


    /**
     * Stops the animation and removes this span as the drawable's callback, so a released span no
     * longer triggers redraws.
     */
    @Override
    public void release() {
        Drawable d = getDrawable();
        if (d instanceof WebpDrawable) {
            ((WebpDrawable) d).stop();
            getDrawable().setCallback(null);
        }
    }

}
