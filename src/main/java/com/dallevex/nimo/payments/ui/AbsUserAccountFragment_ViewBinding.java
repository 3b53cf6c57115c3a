/*
 * A Butter Knife binder for the user account fragment. It finds fifteen views (pay channel, charge
 * grid, banner, marquee and sale tips) and writes them into the fragment, failing on a missing id
 * or a wrong view type. The pay channel arrow is both stored in a field and given a debouncing
 * click listener that calls the fragment's onArrowViewClicked. unbind clears every field, removes
 * that listener and drops the target, and a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.views.widget.MarqueeView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.widget.NiMoFitScaleImageView;

public class AbsUserAccountFragment_ViewBinding implements Unbinder {
  private AbsUserAccountFragment target;

  /**
   * Kept so that unbind can detach the click listener from the arrow.
   */
  private View arrowView;

  @UiThread
  public AbsUserAccountFragment_ViewBinding(final AbsUserAccountFragment target, View source) {
    this.target = target;

    View view;
    target.mPayChannelContainer = Utils.findRequiredView(source, R.id.pay_channel_container, "field 'mPayChannelContainer'");
    target.mPayChannelImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_channel_img, "field 'mPayChannelImg'", ImageView.class);
    target.mPayChannelName = Utils.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'mPayChannelName'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_pay_channel_arrow, "field 'mPayChannelArrow' and method 'onArrowViewClicked'");
    // Throws if the arrow view is not an ImageView.
    target.mPayChannelArrow = Utils.castView(view, R.id.iv_pay_channel_arrow, "field 'mPayChannelArrow'", ImageView.class);
    arrowView = view;
    // The debouncing listener filters out rapid repeated taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked arrow view, passed through to the fragment's handler.
        target.onArrowViewClicked(p0);
      }
    });
    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mChargePackageFail = Utils.findRequiredViewAsType(source, R.id.charge_package_fail, "field 'mChargePackageFail'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", FrameLayout.class);
    target.mChargeRiskTips = Utils.findRequiredView(source, R.id.charge_risk_tips, "field 'mChargeRiskTips'");
    target.mLnMarquee = Utils.findRequiredViewAsType(source, R.id.ln_marquee, "field 'mLnMarquee'", LinearLayout.class);
    target.mMarqueeTextView = Utils.findRequiredViewAsType(source, R.id.marquee_tv, "field 'mMarqueeTextView'", MarqueeView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", NiMoShapeView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", NiMoFitScaleImageView.class);
    target.mSaleTips = Utils.findRequiredViewAsType(source, R.id.sale_tips, "field 'mSaleTips'", TextView.class);
    target.mSaleAgreementTips = Utils.findRequiredViewAsType(source, R.id.charge_guide_tv, "field 'mSaleAgreementTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AbsUserAccountFragment target = this.target;
    // Clearing target right after this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayChannelContainer = null;
    target.mPayChannelImg = null;
    target.mPayChannelName = null;
    target.mPayChannelArrow = null;
    target.mChargeGrid = null;
    target.mChargePackageFail = null;
    target.bannerLayout = null;
    target.mBottomLayout = null;
    target.mChargeRiskTips = null;
    target.mLnMarquee = null;
    target.mMarqueeTextView = null;
    target.mBannerView = null;
    target.mIvBanner = null;
    target.mSaleTips = null;
    target.mSaleAgreementTips = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // arrow view no longer keeps the fragment reachable.
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
