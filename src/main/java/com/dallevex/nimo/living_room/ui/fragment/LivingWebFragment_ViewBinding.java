/*
 * Binds the web fragment's web view and its loading progress bar from the source view by id, and
 * throws if either is missing. unbind() nulls both fields. A second unbind() throws because the
 * target is already cleared.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.webview.NimoWebView;

public class LivingWebFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private LivingWebFragment target;

  @UiThread
  public LivingWebFragment_ViewBinding(LivingWebFragment target, View source) {
    this.target = target;

    target.expand_web = Utils.findRequiredViewAsType(source, R.id.expand_web, "field 'expand_web'", NimoWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LivingWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_web = null;
    target.mProgressBar = null;
  }
}
