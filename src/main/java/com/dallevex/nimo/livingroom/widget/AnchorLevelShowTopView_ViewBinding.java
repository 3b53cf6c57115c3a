/*
 * Looks up the image and text widgets of an AnchorLevelShowTopView by id in a source view and
 * stores them in its fields; unbind nulls them again and can succeed only once.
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

public class AnchorLevelShowTopView_ViewBinding implements Unbinder {
  private AnchorLevelShowTopView target;

  @UiThread
  public AnchorLevelShowTopView_ViewBinding(AnchorLevelShowTopView target) {
    this(target, target);
  }

  @UiThread
  public AnchorLevelShowTopView_ViewBinding(AnchorLevelShowTopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.imv_level = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLevelShowTopView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_level = null;
    target.tv_level = null;
  }
}
