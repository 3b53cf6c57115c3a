/*
 * Connects LivingLoadingStatusFragment to its layout by finding the alerts container by id and
 * storing it in mLoadingRoot. unbind clears that reference again.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingLoadingStatusFragment_ViewBinding implements Unbinder {
  private LivingLoadingStatusFragment target;

  @UiThread
  public LivingLoadingStatusFragment_ViewBinding(LivingLoadingStatusFragment target, View source) {
    this.target = target;

    target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.living_alerts_container, "field 'mLoadingRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLoadingStatusFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingRoot = null;
  }
}
