/*
 * Attaches the activity's tab strip and pager to their views in the inflated layout and detaches
 * them again. The constructor fills both fields from the given root view, and unbind clears them
 * once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public class RedGemstoneDetailsActivity_ViewBinding implements Unbinder {

    private RedGemstoneDetailsActivity target;

    @UiThread
    public RedGemstoneDetailsActivity_ViewBinding(RedGemstoneDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type.
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.accountTab, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
        target.accountPager = Utils.findRequiredViewAsType(source, R.id.accountPager, "field 'accountPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        RedGemstoneDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountTab = null;
        target.accountPager = null;
    }
}
