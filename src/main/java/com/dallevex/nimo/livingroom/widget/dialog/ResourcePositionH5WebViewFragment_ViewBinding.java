/*
 * Puts the flt_root and web_view views of the inflated layout into the fragment's mContainer and
 * mWebView fields, and sets them back to null on unbind.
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

public class ResourcePositionH5WebViewFragment_ViewBinding implements Unbinder {
  private ResourcePositionH5WebViewFragment target;

  @UiThread
  public ResourcePositionH5WebViewFragment_ViewBinding(ResourcePositionH5WebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type. The quoted
    // field name is used in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NimoWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePositionH5WebViewFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
  }
}
