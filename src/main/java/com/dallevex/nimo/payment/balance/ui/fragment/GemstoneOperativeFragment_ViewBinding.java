/*
 * Assigns the fragment's five bound view fields by looking up their ids in the source view when
 * constructed, and sets them all back to null when unbound. Each lookup fails with an exception
 * that names the field if the id is missing or the view has another type.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.widget.GemstoneOperativeCardView;

/**
 * Holds the target only between binding and unbinding; the null target marks that the bindings
 * were cleared.
 */
public class GemstoneOperativeFragment_ViewBinding implements Unbinder {
    private GemstoneOperativeFragment target;

    @UiThread
    public GemstoneOperativeFragment_ViewBinding(GemstoneOperativeFragment target, View source) {
        this.target = target;

        target.commissionLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commissionLayout'", RelativeLayout.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.commission_balance_text, "field 'balanceText'", TextView.class);
        target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.account_streamer_gemstone_layout, "field 'gemstoneLayout'", GemstoneOperativeCardView.class);
        target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.account_streamer_operative_layout, "field 'operativeLayout'", GemstoneOperativeCardView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.account_streamer_gemstone_tips, "field 'tipsText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GemstoneOperativeFragment target = this.target;
        // A second call to unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commissionLayout = null;
        target.balanceText = null;
        target.gemstoneLayout = null;
        target.operativeLayout = null;
        target.tipsText = null;
    }
}
