/*
 * Generated view binding that looks up fl_container from the activity's window decor view and
 * stores it in mRootFrame, failing if the view is missing or is not a FrameLayout. unbind clears
 * both the field and the target, so calling unbind a second time throws IllegalStateException.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class CustomerSystemFeedBackActivity_ViewBinding implements Unbinder {
  private CustomerSystemFeedBackActivity target;

  @UiThread
  public CustomerSystemFeedBackActivity_ViewBinding(CustomerSystemFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSystemFeedBackActivity_ViewBinding(CustomerSystemFeedBackActivity target,
      View source) {
    this.target = target;

    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mRootFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSystemFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootFrame = null;
  }
}
