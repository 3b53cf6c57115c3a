/*
 * Binds the fragment's four view fields from the inflated layout and clears them on unbind. Each
 * lookup fails at once if its view is missing or has the wrong type.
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

public class CommissionDetailV4Fragment_ViewBinding implements Unbinder {
  private CommissionDetailV4Fragment target;

  @UiThread
  public CommissionDetailV4Fragment_ViewBinding(CommissionDetailV4Fragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.fragment_root_content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.detail_view_gem_data_select, "field 'gemDataSelectView'", GemDataSelectView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.detail_view_account_end_text, "field 'totalText'", TextView.class);
  }

  /**
   * The target is cleared first, so a second call throws instead of silently unbinding again.
   */
  @Override
  public void unbind() {
    CommissionDetailV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemDataSelectView = null;
    target.totalText = null;
  }
}
