/*
 * Binds the tab strip and pager of MultiAccountDetailsActivity by view id, and clears both fields
 * again on unbind.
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

public class MultiAccountDetailsActivity_ViewBinding implements Unbinder {
    private MultiAccountDetailsActivity target;

    @UiThread
    public MultiAccountDetailsActivity_ViewBinding(MultiAccountDetailsActivity target) {
        // Uses the decor view as the root, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiAccountDetailsActivity_ViewBinding(MultiAccountDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the view is missing or is of
        // another type.
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
        target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiAccountDetailsActivity target = this.target;
        // unbind may run only once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountTab = null;
        target.accountPager = null;
    }
}
