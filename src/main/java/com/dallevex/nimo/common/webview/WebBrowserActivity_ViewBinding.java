/*
 * Wires three views from WebBrowserActivity's layout into its fields and clears them again on
 * unbind.
 */
package com.dallevex.nimo.common.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class WebBrowserActivity_ViewBinding implements Unbinder {
  private WebBrowserActivity target;

  @UiThread
  public WebBrowserActivity_ViewBinding(WebBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // so a layout mismatch fails here at bind time.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.res_7f091046, "field 'mWebViewContainer'", FrameLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.res_7f090f94, "field 'videoContainer'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.web, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.videoContainer = null;
    target.linearLayout = null;
  }
}
