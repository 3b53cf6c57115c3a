/*
 * Binds twenty views of DiamondRechargeForLivingRoomFragment's layout straight into its fields and
 * nulls them on unbind. With no superclass binding, it handles every bound field itself, including
 * the banner, coupon and loading views. The constructor runs on the UI thread with the inflated
 * layout as source, and unbind may be called only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;

public final class DiamondRechargeForLivingRoomFragment_ViewBinding implements Unbinder {
  private DiamondRechargeForLivingRoomFragment target;

  @UiThread
  public DiamondRechargeForLivingRoomFragment_ViewBinding(DiamondRechargeForLivingRoomFragment target,
      View source) {
    // target is kept so unbind can reach the same fragment; the fields are written directly, so
    // they must be visible to this class within the package.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if source lacks the id or the view
    // is not of the given type, so a layout that drops any of these ids fails at bind time instead
    // of later.
    target.diamondCountText = Utils.findRequiredViewAsType(source, R.id.diamondCountText, "field 'diamondCountText'", TextView.class);
    target.chargePackageGrid = Utils.findRequiredViewAsType(source, R.id.chargePackageGrid, "field 'chargePackageGrid'", ChargePkgGridView.class);
    target.chargePackageFailedText = Utils.findRequiredViewAsType(source, R.id.chargePackageFailedText, "field 'chargePackageFailedText'", TextView.class);
    target.chargeDiamondCountText = Utils.findRequiredViewAsType(source, R.id.chargeDiamondCountText, "field 'chargeDiamondCountText'", TextView.class);
    // bannerLayout is bound as a plain ViewGroup, so any container type in the layout passes the
    // check.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", ViewGroup.class);
    target.bannerView1 = Utils.findRequiredViewAsType(source, R.id.bannerView1, "field 'bannerView1'", ImageView.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ImageView.class);
    target.chargeCountLayout = Utils.findRequiredViewAsType(source, R.id.chargeCountLayout, "field 'chargeCountLayout'", ViewGroup.class);
    target.chargeTotalCountLayout = Utils.findRequiredViewAsType(source, R.id.chargeTotalCountLayout, "field 'chargeTotalCountLayout'", ViewGroup.class);
    // chargeBtnGroup, like loadingContainer below, must be a ConstraintLayout in the layout.
    target.chargeBtnGroup = Utils.findRequiredViewAsType(source, R.id.chargeBtnGroup, "field 'chargeBtnGroup'", ConstraintLayout.class);
    target.chargeBtn = Utils.findRequiredViewAsType(source, R.id.chargeBtn, "field 'chargeBtn'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.totlaAllText = Utils.findRequiredViewAsType(source, R.id.totlaAllText, "field 'totlaAllText'", TextView.class);
    target.couponDiamondCount = Utils.findRequiredViewAsType(source, R.id.couponDiamondCount, "field 'couponDiamondCount'", TextView.class);
    target.couponItemLayout = Utils.findRequiredViewAsType(source, R.id.couponItemLayout, "field 'couponItemLayout'", LinearLayout.class);
    target.couponCountText = Utils.findRequiredViewAsType(source, R.id.couponCountText, "field 'couponCountText'", TextView.class);
    target.couponTipsText = Utils.findRequiredViewAsType(source, R.id.couponTipsText, "field 'couponTipsText'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", ConstraintLayout.class);
    target.chargeAgreementText = Utils.findRequiredViewAsType(source, R.id.chargeAgreementText, "field 'chargeAgreementText'", TextView.class);
    target.thirdChargeEntrance = Utils.findRequiredViewAsType(source, R.id.thirdChargeEntrance, "field 'thirdChargeEntrance'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a repeated unbind throw instead of
    // running twice; nulling the fields stops the fragment from holding the views after unbinding.
    DiamondRechargeForLivingRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondCountText = null;
    target.chargePackageGrid = null;
    target.chargePackageFailedText = null;
    target.chargeDiamondCountText = null;
    target.bannerLayout = null;
    target.bannerView1 = null;
    target.bannerView2 = null;
    target.chargeCountLayout = null;
    target.chargeTotalCountLayout = null;
    target.chargeBtnGroup = null;
    target.chargeBtn = null;
    target.totalText = null;
    target.totlaAllText = null;
    target.couponDiamondCount = null;
    target.couponItemLayout = null;
    target.couponCountText = null;
    target.couponTipsText = null;
    target.loadingContainer = null;
    target.chargeAgreementText = null;
    target.thirdChargeEntrance = null;
  }
}
