/*
 * Binds tv_edit_count, tv_save and et_room_title of RoomTitleActivity from the source view, and
 * nulls the three fields on unbind.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RoomTitleActivity_ViewBinding implements Unbinder {
  private RoomTitleActivity target;

  @UiThread
  public RoomTitleActivity_ViewBinding(RoomTitleActivity target, View source) {
    this.target = target;

    target.tv_edit_count = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tv_edit_count'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // et_room_title is the only EditText; the other two are TextView, and a type mismatch in the
    // layout makes the lookup throw.
    target.et_room_title = Utils.findRequiredViewAsType(source, R.id.et_room_title, "field 'et_room_title'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomTitleActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_edit_count = null;
    target.tv_save = null;
    target.et_room_title = null;
  }
}
