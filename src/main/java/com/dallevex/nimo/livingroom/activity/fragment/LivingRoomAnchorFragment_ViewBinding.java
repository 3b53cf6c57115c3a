/*
 * Binds the anchor-tab list of LivingRoomAnchorFragment to rlv_anchor_tab, throwing if the layout
 * lacks that id or it is not a SnapPlayRecyclerView, and clears the field on the one allowed
 * unbind.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingRoomAnchorFragment_ViewBinding implements Unbinder {
  private LivingRoomAnchorFragment target;

  @UiThread
  public LivingRoomAnchorFragment_ViewBinding(LivingRoomAnchorFragment target, View source) {
    this.target = target;

    target.rlv_anchor_tab = Utils.findRequiredViewAsType(source, R.id.rlv_anchor_tab, "field 'rlv_anchor_tab'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomAnchorFragment target = this.target;
    // Guards against a repeated unbind; the field is cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_anchor_tab = null;
  }
}
