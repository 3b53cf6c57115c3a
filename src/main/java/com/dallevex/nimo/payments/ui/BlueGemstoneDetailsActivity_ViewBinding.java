/*
 * Binds the activity's header layout, tab strip and pager to its fields from the given root view,
 * and clears them again through ButterKnife's Unbinder contract. The constructor fills the fields
 * and unbind() empties them, so unbind() must follow the constructor and may run only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public class BlueGemstoneDetailsActivity_ViewBinding implements Unbinder {
    private BlueGemstoneDetailsActivity target;

    @UiThread
    public BlueGemstoneDetailsActivity_ViewBinding(BlueGemstoneDetailsActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the source view, so a layout without
        // any of these three ids fails at bind time.
        target.parentLayout = Utils.findRequiredView(source, R.id.top_content, "field 'parentLayout'");
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.blue_account_tabstrip, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
        target.accountPager = Utils.findRequiredViewAsType(source, R.id.blue_account_viewpage, "field 'accountPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        // The nulled target field marks the binding as spent, which is why a second unbind()
        // throws.
        BlueGemstoneDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parentLayout = null;
        target.accountTab = null;
        target.accountPager = null;
    }
}
