/*
 * Looks up the four views of BlueGemstoneFragment by id under the given root and assigns them to
 * its fields, and unbind sets them back to null. A missing view or a view of the wrong type throws
 * during binding.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.widget.GemDataSelectView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class BlueGemstoneFragment_ViewBinding implements Unbinder {
  private BlueGemstoneFragment target;

  @UiThread
  public BlueGemstoneFragment_ViewBinding(BlueGemstoneFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueGemstoneFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemDataSelectView = null;
    target.totalText = null;
  }
}
