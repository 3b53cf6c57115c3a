/*
 * Butter Knife binding that fills the fragment's annotated view fields from the inflated layout
 * and routes arrow clicks to onArrowViewClicked through a debouncing listener. The constructor
 * needs every listed id in the source view. unbind clears the fields and the listener and may run
 * only once per binding.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.charge.ui.widget.ChargePkgGridView;

public class AbsUserAccountFragment_ViewBinding implements Unbinder {
  private AbsUserAccountFragment target;

  /**
   * Kept so unbind can detach the click listener from the arrow view.
   */
  private View payChannelArrowView;

  @UiThread
  public AbsUserAccountFragment_ViewBinding(final AbsUserAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or has
    // the wrong type.
    target.mPayChannelContainer = Utils.findRequiredView(source, R.id.pay_channel_container, "field 'mPayChannelContainer'");
    target.mPayChannelImg = Utils.findRequiredViewAsType(source, R.id.pay_channel_btn, "field 'mPayChannelImg'", ImageView.class);
    target.mPayChannelName = Utils.findRequiredViewAsType(source, R.id.pay_channel_name, "field 'mPayChannelName'", TextView.class);
    // The arrow is found once as a plain View, cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.pay_channel_arrow, "field 'mPayChannelArrow' and method 'onArrowViewClicked'");
    target.mPayChannelArrow = Utils.castView(view, R.id.pay_channel_arrow, "field 'mPayChannelArrow'", ImageView.class);
    payChannelArrowView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap toggles the grid only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowViewClicked(v);
      }
    });
    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mChargePackageFail = Utils.findRequiredViewAsType(source, R.id.charge_package_fail, "field 'mChargePackageFail'", TextView.class);
    target.mRlCoinTips = Utils.findRequiredViewAsType(source, R.id.coin_tips_layout, "field 'mRlCoinTips'", RelativeLayout.class);
    target.mRlDiamondTips = Utils.findRequiredViewAsType(source, R.id.diamond_tips_layout, "field 'mRlDiamondTips'", RelativeLayout.class);
    target.mTvTipsRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_tips_refresh_time, "field 'mTvTipsRefreshTime'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", FrameLayout.class);
    target.mChargeRiskTips = Utils.findRequiredView(source, R.id.charge_risk_tips, "field 'mChargeRiskTips'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsUserAccountFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.mPayChannelContainer = null;
    target.mPayChannelImg = null;
    target.mPayChannelName = null;
    target.mPayChannelArrow = null;
    target.mChargeGrid = null;
    target.mChargePackageFail = null;
    target.mRlCoinTips = null;
    target.mRlDiamondTips = null;
    target.mTvTipsRefreshTime = null;
    target.mBottomLayout = null;
    target.mChargeRiskTips = null;

    // Removing the listener stops the arrow view from keeping the fragment reachable through the
    // click callback.
    payChannelArrowView.setOnClickListener(null);
    payChannelArrowView = null;
  }
}
