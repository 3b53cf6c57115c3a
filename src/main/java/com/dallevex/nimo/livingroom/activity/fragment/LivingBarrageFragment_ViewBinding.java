/*
 * Binds the fragment's single GL barrage view by id from the inflated layout into mGlBarrageView,
 * throwing if it is missing or of another type. unbind sets the field back to null, which the
 * fragment's null checks allow for, and a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import huya.com.libcommon.glbarrage.GLBarrageViewForLiveRoom;

public class LivingBarrageFragment_ViewBinding implements Unbinder {
    private LivingBarrageFragment target;

    @UiThread
    public LivingBarrageFragment_ViewBinding(LivingBarrageFragment target, View source) {
        this.target = target;

        target.mGlBarrageView = Utils.findRequiredViewAsType(source, R.id.gl_barrage_view, "field 'mGlBarrageView'", GLBarrageViewForLiveRoom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingBarrageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGlBarrageView = null;
    }
}
