/*
 * Binds the toggle and the two action texts of ImSettingMessageActivity by id, using the window's
 * decor view as the default search root, and sets those fields to null on unbind so the activity
 * no longer holds them.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class ImSettingMessageActivity_ViewBinding implements Unbinder {
  private ImSettingMessageActivity target;

  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class.
    target.tb_stranger_msg = Utils.findRequiredViewAsType(source, R.id.tb_stranger_msg, "field 'tb_stranger_msg'", ToggleButton.class);
    target.txt_clear_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_clear_stranger_msg, "field 'txt_clear_stranger_msg'", TextView.class);
    target.txt_mark_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_mark_stranger_msg, "field 'txt_mark_stranger_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSettingMessageActivity target = this.target;
    // unbind may run only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_stranger_msg = null;
    target.txt_clear_stranger_msg = null;
    target.txt_mark_stranger_msg = null;
  }
}
