/*
 * Binds the fragment's root FrameLayout and NimoWebView by id through ButterKnife's Utils, which
 * fail if a view is missing or has the wrong type. unbind nulls both fields and throws if it is
 * called twice.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.NimoWebView;

public class PrivacyH5WebViewFragment_ViewBinding implements Unbinder {
  private PrivacyH5WebViewFragment target;

  @UiThread
  public PrivacyH5WebViewFragment_ViewBinding(PrivacyH5WebViewFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NimoWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyH5WebViewFragment target = this.target;
    // A null target means unbind already ran. A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
  }
}
