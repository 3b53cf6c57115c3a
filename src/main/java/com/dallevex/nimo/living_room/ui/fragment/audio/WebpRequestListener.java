package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that plays a loaded animated WebP once in the given ImageView and hides the view
 * when the animation ends. For mode 4 it also asks the fragment to pop in the given layout and
 * hides that layout 2400 ms later. Both callbacks return false, so Glide still delivers the
 * resource to its target and handles failures in its usual way. Drawables that are not
 * WebpDrawable pass through untouched.
 */
class WebpRequestListener implements RequestListener<Drawable> {
    final ImageView imageView;
    final int mode;
    final LinearLayout layout;
    final LivingAudioMcFragment fragment;

    WebpRequestListener(LivingAudioMcFragment fragment, ImageView imageView, int mode, LinearLayout layout) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (resource instanceof WebpDrawable) {
            WebpDrawable drawable = (WebpDrawable) resource;
            // Play the animation only once
            drawable.setLoopCount(1);
            // Clearing callbacks first means one left from an earlier load of the same drawable
            // cannot fire a second end handler.
            drawable.clearAnimationCallbacks();
            drawable.start();
            imageView.setVisibility(View.VISIBLE);
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable endedDrawable) {
                    super.onAnimationEnd(endedDrawable);
                    if (mode == 4) {

                        // The hide is delayed, while popInView runs at once, so the layout stays
                        // visible for 2400 ms after it pops in.
                        layout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layout.setVisibility(View.GONE);
                            }
                        }, 2400);

                        fragment.popInView(layout);
                    }
                    // Resource 0 clears the image, so the last frame does not stay behind the
                    // hidden view.
                    imageView.setImageResource(0);
                    imageView.setVisibility(View.GONE);
                    // The callback removes itself, so it does not fire again if the drawable is
                    // started later.
                    drawable.unregisterAnimationCallback(this);
                }
            });
        }
        return false;
    }
}
