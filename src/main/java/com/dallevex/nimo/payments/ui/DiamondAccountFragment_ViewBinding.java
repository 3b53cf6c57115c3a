/*
 * Binds the four coupon and coin-dealer views into DiamondAccountFragment's fields after the
 * superclass binding has set the base views, and clears them again on unbind.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DiamondAccountFragment_ViewBinding extends AbsUserAccountFragment_ViewBinding {
  private DiamondAccountFragment target;

  @UiThread
  public DiamondAccountFragment_ViewBinding(DiamondAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks that id or the view has
    // another type.
    target.mLnCoinDealer = Utils.findRequiredViewAsType(source, R.id.ln_coin_dealer, "field 'mLnCoinDealer'", LinearLayout.class);
    target.mLnCoupons = Utils.findRequiredViewAsType(source, R.id.ln_coupons, "field 'mLnCoupons'", LinearLayout.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondAccountFragment target = this.target;
    // Clearing target first makes a second unbind throw; the superclass unbind runs only after
    // this class's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnCoinDealer = null;
    target.mLnCoupons = null;
    target.tvCouponTips = null;
    target.tvCouponCount = null;

    super.unbind();
  }
}
