/*
 * Looks up the voice dialog's invite, sit-down, lock seat, unlock seat and cancel text views by
 * id, and assigns them to the dialog's fields. unbind nulls them again. Each lookup is required,
 * so a missing or mistyped view fails when the binding is constructed.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class VoiceManagerDialog_ViewBinding implements Unbinder {
  private VoiceManagerDialog target;

  @UiThread
  public VoiceManagerDialog_ViewBinding(VoiceManagerDialog target, View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvSitDown = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_sit_down, "field 'tvSitDown'", TextView.class);
    target.tvLockSeat = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_lock_seat, "field 'tvLockSeat'", TextView.class);
    target.tvUnLockSeat = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_un_lock_seat, "field 'tvUnLockSeat'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceManagerDialog target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are cleared so the dialog no longer holds the released views.
    target.tvInvite = null;
    target.tvSitDown = null;
    target.tvLockSeat = null;
    target.tvUnLockSeat = null;
    target.tvCancel = null;
  }
}
