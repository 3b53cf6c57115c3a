/*
 * Binds the two pager views of ChargeAccountDetailsActivity to its fields by view id and clears
 * them again in unbind. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

public class ChargeAccountDetailsActivity_ViewBinding implements Unbinder {

    private ChargeAccountDetailsActivity target;

    @UiThread
    public ChargeAccountDetailsActivity_ViewBinding(ChargeAccountDetailsActivity target) {
        // With no root view given, the window's decor view is searched, which covers the whole
        // inflated activity layout.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeAccountDetailsActivity_ViewBinding(ChargeAccountDetailsActivity target, View source) {
        this.target = target;
        target.accountDetailTab = Utils.findRequiredViewAsType(source, R.id.tab_account_detail, "field 'accountDetailTab'", NiMoPagerSlidingTabStrip.class);
        target.accountDetailPager = Utils.findRequiredViewAsType(source, R.id.pager_account_detail, "field 'accountDetailPager'", NiMoViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChargeAccountDetailsActivity binding = target;

        if(binding == null) {
            // A second unbind call fails here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        binding.accountDetailTab = null;
        binding.accountDetailPager = null;

    }
}
