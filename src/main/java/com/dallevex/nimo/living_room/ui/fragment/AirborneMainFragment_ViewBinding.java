/*
 * Binds AirborneMainFragment's flt_airborne_main to the FrameLayout with that id in source, and
 * unbind releases it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AirborneMainFragment_ViewBinding implements Unbinder {
    private AirborneMainFragment target;

    @UiThread
    public AirborneMainFragment_ViewBinding(AirborneMainFragment target, View source) {
        this.target = target;

        target.flt_airborne_main = Utils.findRequiredViewAsType(source, R.id.flt_airborne_main, "field 'flt_airborne_main'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AirborneMainFragment target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flt_airborne_main = null;
    }
}
