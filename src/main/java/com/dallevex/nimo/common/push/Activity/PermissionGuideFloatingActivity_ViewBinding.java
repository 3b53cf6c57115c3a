/*
 * Connects a PermissionGuideFloatingActivity to its views. The constructor looks up the root frame
 * layout and the title text view in the given source view and stores them in the activity's
 * fields. unbind clears those fields, and it can run only once for each binding.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public final class PermissionGuideFloatingActivity_ViewBinding implements Unbinder {
  private PermissionGuideFloatingActivity target;

  @UiThread
  public PermissionGuideFloatingActivity_ViewBinding(PermissionGuideFloatingActivity target,
      View source) {
    this.target = target;

    // Required lookups fail at once, naming the field in the message, if the id is missing or the
    // view has a different type.
    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionGuideFloatingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_root = null;
    target.tvTitle = null;
  }
}
