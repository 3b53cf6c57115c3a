/*
 * Binds the rootContainer field of a WebViewDialogFragment to the root_container FrameLayout in
 * the given view, and clears that field again on unbind.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private WebViewDialogFragment target;

  @UiThread
  public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a FrameLayout.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
