/*
 * Fills ChargeActivity's five annotated view fields from the source view and clears them in
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the id is
 * missing or the view has the wrong type.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mPkgTips = Utils.findRequiredViewAsType(source, R.id.charge_pkg_tips, "field 'mPkgTips'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.diamond_account = Utils.findRequiredViewAsType(source, R.id.diamond_account, "field 'diamond_account'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before nulling the fields, so a second unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.mChargeGrid = null;
    target.mPayBtn = null;
    target.mPkgTips = null;
    target.nickname = null;
    target.diamond_account = null;
  }
}
