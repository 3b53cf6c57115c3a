/*
 * Butterknife Unbinder that fills ChargeActivity's five view fields from a view hierarchy and
 * clears them again. The one-argument constructor binds against the window's decor view. Each
 * lookup fails if the id is missing or the view has an incompatible type.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.charge.ui.widget.ChargePkgGridView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mPkgTips = Utils.findRequiredViewAsType(source, R.id.charge_pkg_tips, "field 'mPkgTips'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.diamond_account = Utils.findRequiredViewAsType(source, R.id.amount, "field 'diamond_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching a released activity.
    this.target = null;

    target.mChargeGrid = null;
    target.mPayBtn = null;
    target.mPkgTips = null;
    target.nickname = null;
    target.diamond_account = null;
  }
}
