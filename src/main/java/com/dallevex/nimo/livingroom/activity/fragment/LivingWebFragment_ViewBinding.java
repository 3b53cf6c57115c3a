/*
 * Links the expand_web field of a LivingWebFragment to the view with that id in an inflated
 * layout, failing if it is absent or of another type. unbind clears the field, and a second unbind
 * throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.NimoWebView;

public class LivingWebFragment_ViewBinding implements Unbinder {
    private LivingWebFragment target;

    @UiThread
    public LivingWebFragment_ViewBinding(LivingWebFragment target, View source) {
        this.target = target;

        target.expand_web = Utils.findRequiredViewAsType(source, R.id.expand_web, "field 'expand_web'", NimoWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expand_web = null;
    }
}
