/*
 * Binds the two views ImSettingMenuActivity uses by id, searching under the window's decor view
 * when no source view is given, and clears them again on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class ImSettingMenuActivity_ViewBinding implements Unbinder {
  private ImSettingMenuActivity target;

  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.txt_switch_result = Utils.findRequiredViewAsType(source, R.id.txt_switch_result, "field 'txt_switch_result'", TextView.class);
    target.flt_set_msg = Utils.findRequiredViewAsType(source, R.id.flt_set_msg, "field 'flt_set_msg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImSettingMenuActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_switch_result = null;
    target.flt_set_msg = null;
  }
}
