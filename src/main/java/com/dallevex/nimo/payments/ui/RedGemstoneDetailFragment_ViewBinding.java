/*
 * Butter Knife binding for RedGemstoneDetailFragment: the constructor finds each view by id inside
 * source and assigns it to the matching fragment field. unbind clears those fields so the fragment
 * no longer references the views.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;

public class RedGemstoneDetailFragment_ViewBinding implements Unbinder {
    private RedGemstoneDetailFragment target;

    @UiThread
    public RedGemstoneDetailFragment_ViewBinding(RedGemstoneDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, and the typed variants also cast to
        // the field's class, so the layout ids and view types must match the fields.
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mNoticeLayout'", RelativeLayout.class);
        target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
        target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'gemDataSelectView'", GemDataSelectView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    }

    @Override
    public void unbind() {
        RedGemstoneDetailFragment target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mNoticeLayout = null;
        target.mDetailsList = null;
        target.gemDataSelectView = null;
        target.totalText = null;
    }
}
