/*
 * Binds the fragment's four annotated view fields by looking up their ids in the inflated layout,
 * and clears them again on unbind. Each lookup fails if its view is missing or has the wrong type.
 * The binder holds the fragment only until unbind, which nulls every bound field.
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

public class CommissionDetailV4Fragment_ViewBinding implements Unbinder {
  private CommissionDetailV4Fragment target;

  @UiThread
  public CommissionDetailV4Fragment_ViewBinding(CommissionDetailV4Fragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailV4Fragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemDataSelectView = null;
    target.totalText = null;
  }
}
