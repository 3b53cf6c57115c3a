/*
 * Connects NewCustomerSystemActivity's root frame to the view in the given source and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCustomerSystemActivity_ViewBinding implements Unbinder {
  private NewCustomerSystemActivity target;

  @UiThread
  public NewCustomerSystemActivity_ViewBinding(NewCustomerSystemActivity target, View source) {
    this.target = target;

    // Throws if the root_frame id is missing or is not a FrameLayout.
    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRootFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewCustomerSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootFrame = null;
  }
}
