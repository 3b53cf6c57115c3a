package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * Assigns ImSettingMessageActivity's toggle and two text views from the views found by id under
 * the given root, which defaults to the decor view. No listeners are set here; the activity adds
 * them itself. unbind nulls the three fields and the stored target, so a second call throws
 * IllegalStateException.
 */
public class ImSettingMessageActivity_ViewBinding implements Unbinder {
  private ImSettingMessageActivity target;

  @UiThread
  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws immediately if the id is absent or the view is not of the stated class.
    // After construction, the activity never holds a null field.
    target.tb_stranger_msg = Utils.findRequiredViewAsType(source, R.id.tb_stranger_msg, "field 'tb_stranger_msg'", ToggleButton.class);
    target.txt_clear_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_clear_stranger_msg, "field 'txt_clear_stranger_msg'", TextView.class);
    target.txt_mark_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_mark_stranger_msg, "field 'txt_mark_stranger_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImSettingMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_stranger_msg = null;
    target.txt_clear_stranger_msg = null;
    target.txt_mark_stranger_msg = null;
  }
}
