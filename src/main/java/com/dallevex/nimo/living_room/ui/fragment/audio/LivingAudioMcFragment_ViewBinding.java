/*
 * Binds LivingAudioMcFragment's FrameLayout and GridView fields to views found in the given root
 * and clears them again on unbind. It is meant to be used once: the constructor fills the fields,
 * and a single unbind call releases them.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.UiThread;

import com.dallevex.nimo.libpayment.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingAudioMcFragment_ViewBinding implements Unbinder {
  private LivingAudioMcFragment target;

  @UiThread
  public LivingAudioMcFragment_ViewBinding(LivingAudioMcFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails when fl_area or finger_grid_mc is missing from the
    // source view or has another type, so a layout change shows up here at bind time.
    target.flt_mc = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flt_mc'", FrameLayout.class);
    target.grid_mc = Utils.findRequiredViewAsType(source, R.id.finger_grid_mc, "field 'grid_mc'", GridView.class);
  }

  @Override
  public void unbind() {
    LivingAudioMcFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_mc = null;
    target.grid_mc = null;
  }
}
