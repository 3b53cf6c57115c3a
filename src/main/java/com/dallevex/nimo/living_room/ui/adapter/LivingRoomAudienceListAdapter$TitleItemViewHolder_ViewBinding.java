/*
 * Wires the title row's single visitors text view into a TitleItemViewHolder by id, failing at
 * bind time if the view is missing or is not a TextView; unbind nulls the target first, so calling
 * it twice throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private LivingRoomAudienceListAdapter.TitleItemViewHolder target;

  public LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding(
      LivingRoomAudienceListAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    target.visitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'visitors'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingRoomAudienceListAdapter.TitleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitors = null;
  }
}
