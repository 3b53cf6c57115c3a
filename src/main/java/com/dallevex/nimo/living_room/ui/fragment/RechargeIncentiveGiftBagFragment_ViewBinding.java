/*
 * ButterKnife binding for RechargeIncentiveGiftBagFragment that fills rootContainer and fails if
 * the layout lacks it. unbind clears the field and throws if it is called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class RechargeIncentiveGiftBagFragment_ViewBinding implements Unbinder {
  private RechargeIncentiveGiftBagFragment target;

  @UiThread
  public RechargeIncentiveGiftBagFragment_ViewBinding(RechargeIncentiveGiftBagFragment target,
      View source) {
    this.target = target;

    // Only the root is bound; the fragment finds its other views itself inside the separately
    // inflated content layout.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RechargeIncentiveGiftBagFragment target = this.target;
    // Clearing target first marks the binding as used, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
