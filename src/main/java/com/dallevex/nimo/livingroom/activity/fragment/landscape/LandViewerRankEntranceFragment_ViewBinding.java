/*
 * Binds LandViewerRankEntranceFragment's six view fields from its inflated layout and clears them
 * on unbind. Each lookup is required, so a missing ID or a view of the wrong type fails binding
 * with an exception naming the field. Unbind nulls every field and may be called only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LandViewerRankEntranceFragment_ViewBinding implements Unbinder {
  private LandViewerRankEntranceFragment target;

  @UiThread
  public LandViewerRankEntranceFragment_ViewBinding(LandViewerRankEntranceFragment target,
      View source) {
    this.target = target;

    target.rankGameEnter = Utils.findRequiredViewAsType(source, R.id.rlt_enter_game_rank_root, "field 'rankGameEnter'", LinearLayout.class);
    target.llHroRoomVip = Utils.findRequiredViewAsType(source, R.id.ll_room_hor_vip, "field 'llHroRoomVip'", LinearLayout.class);
    target.imvRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'imvRedPoint'", ImageView.class);
    target.tvRoomHorVipCount = Utils.findRequiredViewAsType(source, R.id.tv_room_hor_vip, "field 'tvRoomHorVipCount'", TextView.class);
    target.mTvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'mTvAudienceCount'", TextView.class);
    // mWrapAudienceCountLayout is looked up as a plain View, so any view type is accepted for that
    // ID.
    target.mWrapAudienceCountLayout = Utils.findRequiredView(source, R.id.wrap_audience_count_layout, "field 'mWrapAudienceCountLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LandViewerRankEntranceFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankGameEnter = null;
    target.llHroRoomVip = null;
    target.imvRedPoint = null;
    target.tvRoomHorVipCount = null;
    target.mTvAudienceCount = null;
    target.mWrapAudienceCountLayout = null;
  }
}
