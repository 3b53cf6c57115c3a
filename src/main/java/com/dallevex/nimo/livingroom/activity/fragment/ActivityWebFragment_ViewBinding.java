/*
 * Fills the fragment's mWebView and mRoot fields from the given source view, failing if either id
 * is missing or has the wrong type, and nulls both in unbind.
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

public class ActivityWebFragment_ViewBinding implements Unbinder {
  private ActivityWebFragment target;

  @UiThread
  public ActivityWebFragment_ViewBinding(ActivityWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebFragment target = this.target;
    // The target is nulled just below, so any later call to unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}
