/*
 * Binds the anchor tab list of the anchor fragment from its inflated root and clears that field on
 * unbind. Binding fails with IllegalStateException if rlv_anchor_tab is missing or is not a
 * SnapPlayRecyclerView, and unbind throws if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingRoomAnchorFragment_ViewBinding implements Unbinder {
  private LivingRoomAnchorFragment target;

  @UiThread
  public LivingRoomAnchorFragment_ViewBinding(LivingRoomAnchorFragment target, View source) {
    this.target = target;

    target.rlv_anchor_tab = Utils.findRequiredViewAsType(source, R.id.rlv_anchor_tab, "field 'rlv_anchor_tab'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingRoomAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_anchor_tab = null;
  }
}
