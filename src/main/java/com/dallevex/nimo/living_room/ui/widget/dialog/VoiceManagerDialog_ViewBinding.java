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

    target.tvInvite = Utils.findRequiredViewAsType(source, 1979909660, "field 'tvInvite'", TextView.class);
    target.tvSitDown = Utils.findRequiredViewAsType(source, 1979909841, "field 'tvSitDown'", TextView.class);
    target.tvLockSeat = Utils.findRequiredViewAsType(source, 1979909684, "field 'tvLockSeat'", TextView.class);
    target.tvUnLockSeat = Utils.findRequiredViewAsType(source, 1979909876, "field 'tvUnLockSeat'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, 1979909528, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceManagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;
    target.tvSitDown = null;
    target.tvLockSeat = null;
    target.tvUnLockSeat = null;
    target.tvCancel = null;
  }
}
