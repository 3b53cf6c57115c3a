/*
 * Connects the six views of the viewer rank entrance layout to the fields of a
 * LandViewerRankEntranceFragment and clears them again. Every lookup is required, so a layout
 * missing one of these ids makes the constructor throw. The three text views are cast to TextView.
 * unbind nulls each field and throws if it is called twice.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LandViewerRankEntranceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  private LandViewerRankEntranceFragment target;

  @UiThread
  public LandViewerRankEntranceFragment_ViewBinding(LandViewerRankEntranceFragment target,
      View source) {
    this.target = target;

    target.mWrapRankGameEnter = Utils.findRequiredView(source, R.id.rlt_enter_game_rank_root, "field 'mWrapRankGameEnter'");
    target.mWrapRoomVip = Utils.findRequiredView(source, R.id.ll_room_hor_vip, "field 'mWrapRoomVip'");
    target.mWrapAudienceCountLayout = Utils.findRequiredView(source, R.id.wrap_audience_count_layout, "field 'mWrapAudienceCountLayout'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mTvStatus'", TextView.class);
    target.tvRoomHorVipCount = Utils.findRequiredViewAsType(source, R.id.tv_room_hor_vip, "field 'tvRoomHorVipCount'", TextView.class);
    target.mTvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'mTvAudienceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LandViewerRankEntranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on tvRoomHorVipCount and mTvAudienceCount make
    // showVipCount, setRoomViewer and the room stream skip their text updates.
    target.mWrapRankGameEnter = null;
    target.mWrapRoomVip = null;
    target.mWrapAudienceCountLayout = null;
    target.mTvStatus = null;
    target.tvRoomHorVipCount = null;
    target.mTvAudienceCount = null;
  }
}
