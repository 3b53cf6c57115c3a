/*
 * Copies the fragment's root container, WebView and progress bar from the inflated view into its
 * fields, and clears them on unbind. Each lookup is required and typed, so a missing or mistyped
 * view fails when the binding is constructed.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.libpayment.R;

public class ResourcePositionH5WebViewFragment_ViewBinding implements Unbinder {
  private ResourcePositionH5WebViewFragment target;

  @UiThread
  public ResourcePositionH5WebViewFragment_ViewBinding(ResourcePositionH5WebViewFragment target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NimoWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResourcePositionH5WebViewFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being released.
    target.mContainer = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
