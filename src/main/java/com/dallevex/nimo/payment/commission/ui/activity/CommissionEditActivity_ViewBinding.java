/*
 * Binds the three view fields of CommissionEditActivity by id with ButterKnife, searching the
 * window's decor view unless another root is given. A missing or wrongly typed view throws during
 * binding. unbind nulls the fields again and drops the activity reference.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class CommissionEditActivity_ViewBinding implements Unbinder {
  private CommissionEditActivity target;

  @UiThread
  public CommissionEditActivity_ViewBinding(CommissionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionEditActivity_ViewBinding(CommissionEditActivity target, View source) {
    this.target = target;

    target.mLoadingTarget = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mLoadingTarget'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingTarget = null;
    target.mContentLayout = null;
    target.mConfirmBtn = null;
  }
}
