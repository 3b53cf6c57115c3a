/*
 * Binds the root view, the broadcast button and the no-data panel of the empty live-room screen to
 * their fields, and clears them on `unbind`. The root is found with `findRequiredView` without a
 * type check, because its field is a plain `View`.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingRoomEmptyActivity_ViewBinding implements Unbinder {
  private LivingRoomEmptyActivity target;

  @UiThread
  public LivingRoomEmptyActivity_ViewBinding(LivingRoomEmptyActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.btn_broadcast = Utils.findRequiredViewAsType(source, R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
    target.rlt_no_data = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rlt_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LivingRoomEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the target before the fields, so a second call throws `IllegalStateException` instead
    // of clearing again.
    this.target = null;

    target.root = null;
    target.btn_broadcast = null;
    target.rlt_no_data = null;
  }
}
