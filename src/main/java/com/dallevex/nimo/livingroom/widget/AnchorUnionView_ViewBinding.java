/*
 * Fills AnchorUnionView's text and image fields from views found by id in a source view, and
 * unbind nulls both; the one-argument constructor searches the target itself.
 */
package com.dallevex.nimo.livingroom.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AnchorUnionView_ViewBinding implements Unbinder {
  private AnchorUnionView target;

  @UiThread
  public AnchorUnionView_ViewBinding(AnchorUnionView target) {
    this(target, target);
  }

  @UiThread
  public AnchorUnionView_ViewBinding(AnchorUnionView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'tvUnion'", TextView.class);
    target.imvUnion = Utils.findRequiredViewAsType(source, R.id.imv_union, "field 'imvUnion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorUnionView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnion = null;
    target.imvUnion = null;
  }
}
