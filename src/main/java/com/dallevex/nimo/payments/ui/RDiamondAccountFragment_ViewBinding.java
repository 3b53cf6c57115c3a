/*
 * Binds the fixed royal banner view of RDiamondAccountFragment on top of the parent binding and
 * routes its clicks to onViewClicked. unbind reverses this and may be called only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RDiamondAccountFragment_ViewBinding extends AbsUserAccountFragment_ViewBinding {
  private RDiamondAccountFragment target;

  private View payRoyalBannerView;

  @UiThread
  public RDiamondAccountFragment_ViewBinding(final RDiamondAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the view is absent; the message names the field and method that
    // depend on it.
    View view = Utils.findRequiredView(source, com.dallevex.nimo.libpayment.R.id.pay_royal_banner, "field 'mPayRoyalBanner' and method 'onViewClicked'");
    target.mPayRoyalBanner = view;
    payRoyalBannerView = view;
    // DebouncingOnClickListener drops clicks that come too close together before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RDiamondAccountFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayRoyalBanner = null;

    // This class clears its own bindings before super.unbind clears the parent's.
    payRoyalBannerView.setOnClickListener(null);
    payRoyalBannerView = null;

    super.unbind();
  }
}
