/*
 * Looks up the pager, the dot container and the no-content view by id in the given root view and
 * stores them in the fragment's fields, failing if any is missing or of the wrong type. unbind
 * nulls those fields and drops the target, so the views must not be used afterwards.
 */
package com.dallevex.nimo.livingroom.widget.expression;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ExpressionFragment_ViewBinding implements Unbinder {
  private ExpressionFragment target;

  @UiThread
  public ExpressionFragment_ViewBinding(ExpressionFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
    target.llt_no_content = Utils.findRequiredViewAsType(source, R.id.llt_no_content, "field 'llt_no_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressionFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.llt_dot_container = null;
    target.llt_no_content = null;
  }
}
