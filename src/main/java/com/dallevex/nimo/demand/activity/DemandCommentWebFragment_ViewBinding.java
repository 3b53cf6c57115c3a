/*
 * Looks up the three required views of DemandCommentWebFragment by id in the source view and
 * writes them into the fragment's fields. unbind clears those fields and drops the target.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class DemandCommentWebFragment_ViewBinding implements Unbinder {
  private DemandCommentWebFragment target;

  @UiThread
  public DemandCommentWebFragment_ViewBinding(DemandCommentWebFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_browser_root, "field 'mRootContainer'", FrameLayout.class);
    target.rlt_empty = Utils.findRequiredViewAsType(source, R.id.rlt_empty, "field 'rlt_empty'", RelativeLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    DemandCommentWebFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.rlt_empty = null;
    target.txt_empty = null;
  }
}
