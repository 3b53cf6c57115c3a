/*
 * Connects GiftFragment's rootView to the gift_root FrameLayout when the fragment binds, and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  @UiThread
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    // Fails with an exception when gift_root is absent or not a FrameLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.gift_root, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
