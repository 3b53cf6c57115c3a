/*
 * Binds the two badge views of DialogAnchorLevelView by looking up their ids in the source view
 * and checking their types, and clears both fields on unbind.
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

public class DialogAnchorLevelView_ViewBinding implements Unbinder {
  private DialogAnchorLevelView target;

  @UiThread
  public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target) {
    this(target, target);
  }

  @UiThread
  public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target, View source) {
    this.target = target;

    target.imv_level = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAnchorLevelView target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_level = null;
    target.tv_level = null;
  }
}
