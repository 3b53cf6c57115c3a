/*
 * Connects LivingGiftEffectFragment.mGiftEffectView to the R.id.gift_effect_view view of the
 * inflated layout, and clears that field again on unbind.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.GiftEffectView;

public class LivingGiftEffectFragment_ViewBinding implements Unbinder {
    private LivingGiftEffectFragment target;

    @UiThread
    public LivingGiftEffectFragment_ViewBinding(LivingGiftEffectFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the layout lacks this id or if the view is not a GiftEffectView.
        target.mGiftEffectView = Utils.findRequiredViewAsType(source, R.id.gift_effect_view, "field 'mGiftEffectView'", GiftEffectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingGiftEffectFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftEffectView = null;
    }
}
