/*
 * Binds the activity's three @BindView fields to views under the given source view, failing with
 * the field name if a required view is missing, and sets them back to null on unbind.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

public class BlueGemstoneDetailsActivity_ViewBinding implements Unbinder {
    private BlueGemstoneDetailsActivity target;

    @UiThread
    public BlueGemstoneDetailsActivity_ViewBinding(BlueGemstoneDetailsActivity target) {
        // Uses the window's decor view as the source, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlueGemstoneDetailsActivity_ViewBinding(BlueGemstoneDetailsActivity target, View source) {
        this.target = target;

        target.parentLayout = Utils.findRequiredView(source, R.id.ln_root, "field 'parentLayout'");
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
        target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BlueGemstoneDetailsActivity target = this.target;
        // Because target is set to null on the first unbind, a second call throws instead of
        // quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.parentLayout = null;
        target.accountTab = null;
        target.accountPager = null;
    }
}
