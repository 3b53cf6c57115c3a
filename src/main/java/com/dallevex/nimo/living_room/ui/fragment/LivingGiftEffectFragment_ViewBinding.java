/*
 * Finds the gift effect view by id and assigns it to the fragment's mGiftEffectView, failing if it
 * is missing or has another type; unbind nulls that field and rejects a second call.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.GiftEffectView;

public class LivingGiftEffectFragment_ViewBinding implements Unbinder {
  private LivingGiftEffectFragment target;

  public LivingGiftEffectFragment_ViewBinding(LivingGiftEffectFragment target, View source) {
    this.target = target;

    target.mGiftEffectView = Utils.findRequiredViewAsType(source, R.id.gift_effect_view, "field 'mGiftEffectView'", GiftEffectView.class);
  }

  @Override
  public void unbind() {
    LivingGiftEffectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftEffectView = null;
  }
}
