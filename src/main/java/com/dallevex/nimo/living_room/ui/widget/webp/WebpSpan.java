/*
 * A height-scaled span for an animated WebP drawable. It registers itself as the drawable's
 * callback and repaints its host TextView whenever the drawable asks. attachTo sets the host, and
 * detach stops the animation and unregisters the callback.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public class WebpSpan extends HeightSpan implements Drawable.Callback {
    View hostView;

    public WebpSpan(WebpDrawable webpDrawable) {
        super(webpDrawable);
        webpDrawable.setCallback(this);
    }


    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Until attachTo supplies a host, frame invalidations are dropped and nothing is redrawn.
        if (hostView != null) {
            hostView.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

    }

    @Override
    public void attachTo(TextView textView) {
        hostView = textView;
    }

    @Override
    public void detach() {
        // Only WebpDrawable content is stopped. Clearing the callback ends further invalidations
        // from the drawable.
        if (getDrawable() instanceof WebpDrawable) {
            ((WebpDrawable) (getDrawable())).stop();
            getDrawable().setCallback(null);
        }
    }
}
