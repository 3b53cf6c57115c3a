/*
 * Fills the full-screen web fragment's mWebView, mRootWeb and rootFlt fields from the source view,
 * where each id must be present with the listed type, and nulls all three in unbind so the
 * fragment no longer holds the views.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.RevenuWebView;

public class ActivityWebFullFragment_ViewBinding implements Unbinder {
  private ActivityWebFullFragment target;

  @UiThread
  public ActivityWebFullFragment_ViewBinding(ActivityWebFullFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
    target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
    target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebFullFragment target = this.target;
    // The target is cleared right after this check, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRootWeb = null;
    target.rootFlt = null;
  }
}
