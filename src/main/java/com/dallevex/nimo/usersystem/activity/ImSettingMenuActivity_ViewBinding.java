/*
 * Assigns ImSettingMenuActivity's two view fields from the views with matching ids under the given
 * root, which defaults to the window's decor view. unbind nulls those fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ImSettingMenuActivity_ViewBinding implements Unbinder {
  private ImSettingMenuActivity target;

  @UiThread
  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another type,
    // rather than leaving a null field.
    target.txt_switch_result = Utils.findRequiredViewAsType(source, R.id.txt_switch_result, "field 'txt_switch_result'", TextView.class);
    target.flt_set_msg = Utils.findRequiredViewAsType(source, R.id.flt_set_msg, "field 'flt_set_msg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImSettingMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_switch_result = null;
    target.flt_set_msg = null;
  }
}
