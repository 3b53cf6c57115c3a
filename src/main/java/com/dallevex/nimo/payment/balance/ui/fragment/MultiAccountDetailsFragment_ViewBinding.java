/*
 * Connects the fragment's five @BindView fields to the views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id in the source view, casting where the
 * field has a specific type. unbind nulls the same fields, so fragment code that runs afterwards
 * finds null views.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.widget.GemstoneTotalCardView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class MultiAccountDetailsFragment_ViewBinding implements Unbinder {
  private MultiAccountDetailsFragment target;

  /**
   * findRequiredView and findRequiredViewAsType fail with an error naming the field if an id is
   * missing from the layout.
   */
  @UiThread
  public MultiAccountDetailsFragment_ViewBinding(MultiAccountDetailsFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemsTotalLayout = Utils.findRequiredViewAsType(source, R.id.account_gems_total_layout, "field 'gemsTotalLayout'", GemstoneTotalCardView.class);
    target.totalTipsText = Utils.findRequiredViewAsType(source, R.id.account_gems_total_tips, "field 'totalTipsText'", TextView.class);
    target.detailTipsText = Utils.findRequiredViewAsType(source, R.id.account_gems_detail_tips, "field 'detailTipsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAccountDetailsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemsTotalLayout = null;
    target.totalTipsText = null;
    target.detailTipsText = null;
  }
}
