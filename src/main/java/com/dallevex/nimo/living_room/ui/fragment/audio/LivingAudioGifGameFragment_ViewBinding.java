/*
 * Binds the grid fragment's single `RecyclerView` to its field with a required, type-checked
 * lookup, and clears it on `unbind()`. A layout without `rlv_gif`, or with another widget type
 * there, throws during binding. `unbind()` throws if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class LivingAudioGifGameFragment_ViewBinding implements Unbinder {
  private LivingAudioGifGameFragment target;

  @UiThread
  public LivingAudioGifGameFragment_ViewBinding(LivingAudioGifGameFragment target, View source) {
    this.target = target;

    target.rlv_gif = Utils.findRequiredViewAsType(source, R.id.rlv_gif, "field 'rlv_gif'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingAudioGifGameFragment target = this.target;
    // Second and later calls throw because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_gif = null;
  }
}
