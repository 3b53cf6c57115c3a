/*
 * Binds the R-diamond account fragment's royal banner after the parent's bindings and sends
 * debounced banner clicks to onViewClicked. unbind clears both the field and the listener, then
 * hands off to the parent.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountFragment_ViewBinding;

public class RDiamondAccountFragment_ViewBinding extends AbsUserAccountFragment_ViewBinding {
  private RDiamondAccountFragment target;

  private View bannerListener;

  @UiThread
  public RDiamondAccountFragment_ViewBinding(RDiamondAccountFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if the layout has no pay_royal_banner; the message names mPayRoyalBanner and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_royal_banner, "field 'mPayRoyalBanner' and method 'onViewClicked'");
    target.mPayRoyalBanner = view;
    bannerListener = view;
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
    // Only the first unbind goes ahead; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayRoyalBanner = null;

    // Removes the listener, which holds the fragment, so the banner view no longer keeps it
    // reachable.
    bannerListener.setOnClickListener(null);
    bannerListener = null;

    super.unbind();
  }
}
