/*
 * Connects ChargeAccountDetailsActivity's two view fields to views found by id in a source view,
 * and later releases them. The constructor fills the tab strip and pager fields and fails if
 * either view is missing or of the wrong class. unbind nulls both fields and works only once,
 * since it also drops its reference to the activity.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public class ChargeAccountDetailsActivity_ViewBinding implements Unbinder {
    private ChargeAccountDetailsActivity target;

    @UiThread
    public ChargeAccountDetailsActivity_ViewBinding(ChargeAccountDetailsActivity target, View source) {
        this.target = target;
        target.accountDetailTab = Utils.findRequiredViewAsType(source, R.id.account_detail_tab, "field 'accountDetailTab'", NiMoPagerSlidingTabStrip.class);
        target.accountDetailPager = Utils.findRequiredViewAsType(source, R.id.account_detail_pager, "field 'accountDetailPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        ChargeAccountDetailsActivity target = this.target;
        // A second unbind call reaches this branch because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.accountDetailTab = null;
            target.accountDetailPager = null;
        }
    }
}
