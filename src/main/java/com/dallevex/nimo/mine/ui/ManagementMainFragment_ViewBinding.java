/*
 * Connects ManagementMainFragment's three layout views to its fields, routes llt_admin clicks to
 * onViewClicked, and reverses all of this in unbind. Each lookup throws if the id is missing or
 * the view has a different type, so the layout must provide manager_rcv, flt_root and llt_admin.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class ManagementMainFragment_ViewBinding implements Unbinder {
  private ManagementMainFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View lltAdminView;

  @UiThread
  public ManagementMainFragment_ViewBinding(final ManagementMainFragment target, View source) {
    this.target = target;

    View view;
    target.managerRcv = Utils.findRequiredViewAsType(source, R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_admin, "field 'llt_admin' and method 'onViewClicked'");
    target.llt_admin = Utils.castView(view, R.id.llt_admin, "field 'llt_admin'", RelativeLayout.class);
    lltAdminView = view;
    // Debounced listener, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManagementMainFragment target = this.target;
    // Calling unbind a second time throws. The target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerRcv = null;
    target.flt_root = null;
    target.llt_admin = null;

    lltAdminView.setOnClickListener(null);
    lltAdminView = null;
  }
}
