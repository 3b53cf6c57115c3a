/*
 * Binds the caton note fragment's two views from the inflated layout and clears them again. The
 * constructor looks up each id under the source view and stores the typed view in the fragment's
 * field, and unbind nulls both fields.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingCatonFragment_ViewBinding implements Unbinder {
    private LivingCatonFragment target;

    @UiThread
    public LivingCatonFragment_ViewBinding(LivingCatonFragment target, View source) {
        this.target = target;

        target.mCatonContainer = Utils.findRequiredViewAsType(source, R.id.living_caton_container, "field 'mCatonContainer'", LinearLayout.class);
        target.mTxtMultiline = Utils.findRequiredViewAsType(source, R.id.txt_multiline, "field 'mTxtMultiline'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingCatonFragment target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already dropped the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCatonContainer = null;
        target.mTxtMultiline = null;
    }
}
