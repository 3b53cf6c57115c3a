/*
 * Butter Knife binding for CommissionAccountActivity. The constructor looks up each annotated view
 * by id in a source view and assigns it to the activity's protected fields, and unbind nulls those
 * same fields. Utils.findRequiredView throws when an id is missing, and findRequiredViewAsType
 * also throws when the view has the wrong class. Both use the quoted field description in the
 * message.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class CommissionAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so that a second unbind can be detected.
   */
  private CommissionAccountActivity target;

  @UiThread
  public CommissionAccountActivity_ViewBinding(CommissionAccountActivity target) {
    // With no source view given, the activity's window decor view is searched, so the content view
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionAccountActivity_ViewBinding(CommissionAccountActivity target, View source) {
    this.target = target;

    // Each field bound here matches a @BindView field in the activity. Views the activity looks up
    // itself, such as balanceText, are not touched.
    target.mCoinAccount = Utils.findRequiredViewAsType(source, R.id.account_coin_layout, "field 'mCoinAccount'", RelativeLayout.class);
    target.mPyCommissionBtn = Utils.findRequiredView(source, R.id.py_commission_btn, "field 'mPyCommissionBtn'");
    target.mAwCommissionBtn = Utils.findRequiredView(source, R.id.aw_commission_btn, "field 'mAwCommissionBtn'");
    target.mCommissionSelectBtn = Utils.findRequiredViewAsType(source, R.id.commission_select_btn, "field 'mCommissionSelectBtn'", TextView.class);
    target.mPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_one, "field 'mPointOne'", ImageView.class);
    target.mPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_two, "field 'mPointTwo'", ImageView.class);
    target.mAirwallexText = Utils.findRequiredViewAsType(source, R.id.tv_title_gems, "field 'mAirwallexText'", TextView.class);
    target.mPayoneerText = Utils.findRequiredViewAsType(source, R.id.tv_title_commission, "field 'mPayoneerText'", TextView.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", ViewStub.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.go_to_detail, "field 'detailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, which drops the activity's references
    // to those views.
    target.mCoinAccount = null;
    target.mPyCommissionBtn = null;
    target.mAwCommissionBtn = null;
    target.mCommissionSelectBtn = null;
    target.mPointOne = null;
    target.mPointTwo = null;
    target.mAirwallexText = null;
    target.mPayoneerText = null;
    target.mTipsLayout = null;
    target.detailText = null;
  }
}
