/*
 * Looks up the barrage view in the inflated layout and assigns it to the fragment's field when
 * constructed; unbind clears the field again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.GLBarrageViewForLiveRoom;

public class LivingBarrageFragment_ViewBinding implements Unbinder {
  private LivingBarrageFragment target;

  @UiThread
  public LivingBarrageFragment_ViewBinding(LivingBarrageFragment target, View source) {
    this.target = target;

    target.mGlBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mGlBarrageView'", GLBarrageViewForLiveRoom.class);
  }

  @Override
  public void unbind() {
    LivingBarrageFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlBarrageView = null;
  }
}
