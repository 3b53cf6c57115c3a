/*
 * Looks up the web view and the root frame by id in the inflated view and stores them in the
 * target fragment's fields, failing if either is missing or of the wrong type. unbind clears both
 * fields and the link to the target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.webview.NimoWebView;

import huya.com.libcommon.R;

public class FansGroupTaskFragment_ViewBinding implements Unbinder {
  private FansGroupTaskFragment target;

  @UiThread
  public FansGroupTaskFragment_ViewBinding(FansGroupTaskFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_fans_group_task_webview, "field 'mWebView'", NimoWebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.live_room_fans_group_task_fr_root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FansGroupTaskFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}
