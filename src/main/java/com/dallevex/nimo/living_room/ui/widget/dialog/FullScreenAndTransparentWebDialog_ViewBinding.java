/*
 * Connects the dialog's three view fields to views in the source layout and sends clicks on the
 * loading overlay to close(). unbind clears the fields and the click listener and may run only
 * once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;

public class FullScreenAndTransparentWebDialog_ViewBinding implements Unbinder {
    private FullScreenAndTransparentWebDialog target;

    private View loadingLayoutView;

    @UiThread
    public FullScreenAndTransparentWebDialog_ViewBinding(final FullScreenAndTransparentWebDialog target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'loadingView'", NiMoAnimationView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'frameLayout'", FrameLayout.class);
        loadingLayoutView = Utils.findRequiredView(source, R.id.loading, "field 'loadingLayout' and method 'close'");
        target.loadingLayout = Utils.castView(loadingLayoutView, R.id.loading, "field 'loadingLayout'", LinearLayout.class);
        // The debouncing listener ignores clicks that follow too quickly after one it has handled,
        // so close() is not run several times in a burst.
        loadingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        FullScreenAndTransparentWebDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.frameLayout = null;
        target.loadingLayout = null;

        loadingLayoutView.setOnClickListener(null);
        loadingLayoutView = null;
    }
}
