/*
 * A page transformer that sets only a near-one horizontal scale, used as the default delegate
 * wherever no other effect is wanted.
 */
package com.dallevex.nimo.homepage.widget.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {
    /**
     * A single shared instance; it holds no state, so every user can reuse it.
     */
    public static final ViewPager.PageTransformer NONE = new NonPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        // almost unscaled, so the page looks unchanged
        view.setScaleX(0.999f);
    }
}
