/*
 * Looks up the announcement dialog's cancel, counter and save text views and its edit field by id,
 * and assigns them to the dialog's fields. unbind clears them again. A view that is missing from
 * the layout or has another type makes the constructor fail.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RoomAnnouncementEditDialog_ViewBinding implements Unbinder {
  private RoomAnnouncementEditDialog target;

  @UiThread
  public RoomAnnouncementEditDialog_ViewBinding(RoomAnnouncementEditDialog target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_cancel_edit, "field 'tv_cancel'", TextView.class);
    target.tv_edit_count = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_edit_count, "field 'tv_edit_count'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_room_announcement = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.et_room_announcement, "field 'et_room_announcement'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomAnnouncementEditDialog target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null until a new binding is created.
    target.tv_cancel = null;
    target.tv_edit_count = null;
    target.tv_save = null;
    target.et_room_announcement = null;
  }
}
