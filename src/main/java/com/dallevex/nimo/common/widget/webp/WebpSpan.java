/*
 * Span for an animated WebP drawable. It registers itself as the drawable's callback, so each
 * frame invalidation redraws the TextView passed to attachView.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public class WebpSpan extends HeightSpan implements Drawable.Callback {

    View view;

    public WebpSpan(WebpDrawable d, int height) {
        super(d, height);
        d.setCallback(this);

    }

    @Override
    public void attachView(TextView view) {
        this.view = view;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Frames that arrive before attachView are ignored.
        if (view != null) {
            view.invalidate();
        }
    }


    /**
     * Scheduling requests from the drawable are ignored here.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }

    @Override
    public void recycle() {
        // Stops the animation and clears the callback, so the drawable no longer asks the view to
        // redraw; other drawable types are left untouched.
        if (getDrawable() instanceof WebpDrawable) {
            ((WebpDrawable) getDrawable()).stop();
            getDrawable().setCallback(null);
        }
    }


}
