/*
 * Copies fifteen views out of an inflated layout into fields of a CommissionAccountActivity and
 * later clears them again. The constructor must run on the UI thread once source holds the layout,
 * because each lookup fails when its id is missing. unbind then nulls the same fields and may run
 * only once per instance, so the activity stops holding views of a layout that is gone.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class CommissionAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its sign that the bindings
   * were already cleared.
   */
  private CommissionAccountActivity target;

  @UiThread
  public CommissionAccountActivity_ViewBinding(CommissionAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from source,
    // and the typed form also fails when the view is of another class, so a layout change shows up
    // at bind time rather than as a later null.
    target.mCoinAccount = Utils.findRequiredViewAsType(source, R.id.account_coin_layout, "field 'mCoinAccount'", RelativeLayout.class);
    target.withdrawEntranceLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_entrance_layout, "field 'withdrawEntranceLayout'", LinearLayout.class);
    // These two use the untyped lookup, so any View class in the layout is accepted for these ids.
    target.mPyCommissionBtn = Utils.findRequiredView(source, R.id.py_commission_btn, "field 'mPyCommissionBtn'");
    target.mAwCommissionBtn = Utils.findRequiredView(source, R.id.aw_commission_btn, "field 'mAwCommissionBtn'");
    target.mCommissionSelectBtn = Utils.findRequiredViewAsType(source, R.id.commission_select_btn, "field 'mCommissionSelectBtn'", TextView.class);
    target.mPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_one, "field 'mPointOne'", ImageView.class);
    target.mPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_two, "field 'mPointTwo'", ImageView.class);
    target.mAirwallexText = Utils.findRequiredViewAsType(source, R.id.tv_title_gems, "field 'mAirwallexText'", TextView.class);
    target.mPayoneerText = Utils.findRequiredViewAsType(source, R.id.tv_title_commission, "field 'mPayoneerText'", TextView.class);
    // The field keeps the ViewStub itself; once the stub is inflated, Android removes it from the
    // hierarchy.
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", ViewStub.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.go_to_detail, "field 'detailText'", TextView.class);
    target.withDrawText = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'withDrawText'", TextView.class);
    target.notifyPanel = Utils.findRequiredViewAsType(source, R.id.notify_panel, "field 'notifyPanel'", ConstraintLayout.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionAccountActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views until it is bound again.
    target.mCoinAccount = null;
    target.withdrawEntranceLayout = null;
    target.mPyCommissionBtn = null;
    target.mAwCommissionBtn = null;
    target.mCommissionSelectBtn = null;
    target.mPointOne = null;
    target.mPointTwo = null;
    target.mAirwallexText = null;
    target.mPayoneerText = null;
    target.mTipsLayout = null;
    target.detailText = null;
    target.withDrawText = null;
    target.notifyPanel = null;
    target.notifyContent = null;
    target.tvJump = null;
  }
}
