/*
 * Binds the views of a RedGemstoneDetailFragment from an inflated layout into the fragment's
 * fields, then releases them again. The constructor looks up each view by its id. A view that is
 * missing or of the wrong type fails with the quoted field name. unbind() may be called only once,
 * and afterwards the fragment's view fields are null.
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
import com.dallevex.nimo.payment.balance.widget.RedGemsDetailTipsView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class RedGemstoneDetailFragment_ViewBinding implements Unbinder {
  /**
   * This is kept only until unbind(), which nulls it so that a second call can be detected.
   */
  private RedGemstoneDetailFragment target;

  @UiThread
  public RedGemstoneDetailFragment_ViewBinding(RedGemstoneDetailFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.gems_tips_layout, "field 'tipView'", RedGemsDetailTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedGemstoneDetailFragment target = this.target;
    // A second unbind() throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemDataSelectView = null;
    target.totalText = null;
    target.tipView = null;
  }
}
