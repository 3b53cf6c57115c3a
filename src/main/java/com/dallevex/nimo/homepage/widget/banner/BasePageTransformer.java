/*
 * Lets a page transformer stack two effects: a delegate transformer held in a protected field runs
 * first on each page, then the subclass's own transformChild runs on the same view and position.
 */
package com.dallevex.nimo.homepage.widget.banner;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float HALF_OFFSET = 0.5f;
    /**
     * Starts as the shared no-op instance; subclasses may replace it, and a null value simply
     * skips the delegate step.
     */
    protected  ViewPager.PageTransformer transformer = NonPageTransformer.NONE;

    protected abstract void transformChild(View view,float position);

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {

        if(transformer!=null){
            transformer.transformPage(view,position);
        }
        transformChild(view,position);
    }
}
