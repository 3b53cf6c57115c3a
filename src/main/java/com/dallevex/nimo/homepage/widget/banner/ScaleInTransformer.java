/*
 * Shrinks and fades pages as they move away from the centre of a ViewPager, after first running an
 * optional delegate transformer through the base class. Pages within one page-width of centre are
 * scaled and faded linearly between full size and the minimum. Pages further out are held at
 * minScale and minAlpha. The pivot moves toward the inner edge, so shrunk neighbours lean toward
 * the current page.
 */
package com.dallevex.nimo.homepage.widget.banner;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer extends BasePageTransformer {
    private static final float DEFAULT_SCALE = 0.9f;
    private float minScale = DEFAULT_SCALE;
    /**
     * Alpha used for pages fully off centre; pages in between blend linearly from 1 down to this
     * value.
     */
    private float minAlpha = 0.8f;

    public ScaleInTransformer() {
    }

    /**
     * The smaller the scale is, the smaller the view will be.
     */
    public ScaleInTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
        this.minScale = minScale;
        transformer = pageTransformer;
    }

    /**
     * The smaller the scale is, the smaller the view will be.
     */
    public ScaleInTransformer(final float minScale) {
        this(minScale, NonPageTransformer.NONE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_SCALE, pageTransformer);

    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformChild(View view, float position) {
        int pageWidth = view.getWidth();
        // Pivots are reset to the centre on each call, because the branches below only override
        // the X pivot.
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            // Pivot on the right edge, so a far-left page shrinks toward the current page.
            view.setPivotX(pageWidth);
            view.setAlpha(minAlpha);
        } else if (position <= 1) { // [-1,1]

            if (position < 0) { //[0,-1]
                // Example with minScale 0.9 and position -0.5: (0.5)(0.1) + 0.9 = 0.95; at -1 it
                // gives 0.9 and at 0 it gives 1.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Pivot runs from the centre at 0 to the right edge at -1; at -0.5 it is 0.75 of
                // the width.
                view.setPivotX(pageWidth * (HALF_OFFSET + position * -HALF_OFFSET));
                // With minAlpha 0.8 and position -0.5 this gives 0.5 × 0.2 + 0.8 = 0.9.
                view.setAlpha((1 + position) * (1 - minAlpha) + minAlpha);
            } else { // [1,0]
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Pivot runs from the centre at 0 to the left edge at 1; at 0.5 it is 0.25 of the
                // width.
                view.setPivotX(pageWidth * (HALF_OFFSET * (1 - position)));
                view.setAlpha((1 - position) * (1 - minAlpha) + minAlpha);
            }
        } else { // (1,+Infinity]
            view.setAlpha(minAlpha);
            // Left-edge pivot, so a far-right page shrinks toward the current page.
            view.setPivotX(0);
            // This page is way off-screen to the right.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }

    }
}
