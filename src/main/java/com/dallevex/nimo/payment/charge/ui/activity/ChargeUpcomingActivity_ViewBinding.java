/*
 * Butterknife Unbinder that fills ChargeUpcomingActivity's content frame and list fields, by
 * default from the window's decor view. Lookups fail on a missing id or an incompatible type.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ChargeUpcomingActivity_ViewBinding implements Unbinder {
  private ChargeUpcomingActivity target;

  @UiThread
  public ChargeUpcomingActivity_ViewBinding(ChargeUpcomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeUpcomingActivity_ViewBinding(ChargeUpcomingActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", FrameLayout.class);
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeUpcomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
  }
}
