package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LandViewerRankEntranceFragment_ViewBinding implements Unbinder {
  private LandViewerRankEntranceFragment target;

  @UiThread
  public LandViewerRankEntranceFragment_ViewBinding(LandViewerRankEntranceFragment target,
      View source) {
    this.target = target;

    target.mWrapRankGameEnter = Utils.findRequiredView(source, 1979909320, "field 'mWrapRankGameEnter'");
    target.mWrapRoomVip = Utils.findRequiredView(source, 1979909054, "field 'mWrapRoomVip'");
    target.mWrapAudienceCountLayout = Utils.findRequiredView(source, 1979910081, "field 'mWrapAudienceCountLayout'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, 1979909004, "field 'mTvStatus'", TextView.class);
    target.tvRoomHorVipCount = Utils.findRequiredViewAsType(source, 1979909797, "field 'tvRoomHorVipCount'", TextView.class);
    target.mTvAudienceCount = Utils.findRequiredViewAsType(source, 1979909499, "field 'mTvAudienceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LandViewerRankEntranceFragment target = this.target;
    // Unbinding twice throws. Afterwards the fragment's view fields are null, which its null
    // checks have to allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWrapRankGameEnter = null;
    target.mWrapRoomVip = null;
    target.mWrapAudienceCountLayout = null;
    target.mTvStatus = null;
    target.tvRoomHorVipCount = null;
    target.mTvAudienceCount = null;
  }
}
