/*
 * Fills in the fragment's content view and details list from a given root view, and unbind clears
 * both fields again. Each lookup throws if its id is missing, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class AbsAccountDetailsFragment_ViewBinding implements Unbinder {
    private AbsAccountDetailsFragment target;

    @UiThread
    public AbsAccountDetailsFragment_ViewBinding(AbsAccountDetailsFragment target, View source) {
        this.target = target;

        target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
        // This lookup also checks that the view is a SnapPlayRecyclerView.
        target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsAccountDetailsFragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mDetailsList = null;
    }
}
