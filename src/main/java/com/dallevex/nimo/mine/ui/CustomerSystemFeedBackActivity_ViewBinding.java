/*
 * Finds the feedback_root view as a FrameLayout, stores it in the activity's mRootFrame, and
 * clears that field again on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomerSystemFeedBackActivity_ViewBinding implements Unbinder {
  private CustomerSystemFeedBackActivity target;

  @UiThread
  public CustomerSystemFeedBackActivity_ViewBinding(CustomerSystemFeedBackActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so such a layout
    // fails at bind time.
    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.feedback_root, "field 'mRootFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomerSystemFeedBackActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootFrame = null;
  }
}
