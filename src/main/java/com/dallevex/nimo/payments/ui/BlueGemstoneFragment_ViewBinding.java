/*
 * Binds the fragment's content view, details list, date selector and total text from the given
 * root view, and clears them again through ButterKnife's Unbinder contract. The fragment relies on
 * these fields being set before it uses them. unbind() nulls them and may run only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;

public class BlueGemstoneFragment_ViewBinding implements Unbinder {
    private BlueGemstoneFragment target;

    @UiThread
    public BlueGemstoneFragment_ViewBinding(BlueGemstoneFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if an id is missing, and the typed
        // variant also checks that the view has the expected class.
        target.mContentView = Utils.findRequiredView(source, R.id.details_content, "field 'mContentView'");
        target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
        target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'totalText'", TextView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind() already ran, so a second call throws instead of clearing
        // the fields again.
        BlueGemstoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentView = null;
        target.mDetailsList = null;
        target.gemDataSelectView = null;
        target.totalText = null;
    }
}
