/*
 * Binds the close ImageView of LivingStarRankDialog and routes its clicks to target.close().
 * unbind clears the field and the listener, and may be called only once.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingStarRankDialog_ViewBinding implements Unbinder {
    private LivingStarRankDialog target;
    private View closeView;

    @UiThread
    public LivingStarRankDialog_ViewBinding(final LivingStarRankDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks star_rank_close; the message names the field
        // and the method for that error.
        View view = Utils.findRequiredView(source, R.id.star_rank_close, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.star_rank_close, "field 'close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps calls close
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingStarRankDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.close = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
