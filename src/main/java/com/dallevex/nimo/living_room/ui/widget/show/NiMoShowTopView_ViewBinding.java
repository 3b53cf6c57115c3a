/*
 * Fills the nine view fields of NiMoShowTopView by looking up each id in the source view and
 * casting it to the field type, and unbind later sets those same fields back to null.
 * findRequiredViewAsType fails when a view is missing or has another type, so every id must be
 * present in the inflated layout. unbind clears the stored target before nulling the fields, so a
 * second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.live_view.roomtop.LivingRoomShowTopInfoView;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.DoubleMonthTaskView;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.RankFlipperContainer;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankContainer;

public class NiMoShowTopView_ViewBinding implements Unbinder {
  private NiMoShowTopView target;

  @UiThread
  public NiMoShowTopView_ViewBinding(NiMoShowTopView target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which is used to name it when the view cannot
    // be found or cast.
    target.mLivingRoomShowTopInfoView = Utils.findRequiredViewAsType(source, R.id.roomtop_info, "field 'mLivingRoomShowTopInfoView'", LivingRoomShowTopInfoView.class);
    target.mReplayView = Utils.findRequiredViewAsType(source, R.id.roomtop_replay, "field 'mReplayView'", TextView.class);
    target.flipperContainer = Utils.findRequiredViewAsType(source, R.id.flipper_container, "field 'flipperContainer'", FlipperContainer.class);
    target.rankFlipperContainer = Utils.findRequiredViewAsType(source, R.id.rankFlipperContainer, "field 'rankFlipperContainer'", RankFlipperContainer.class);
    target.realTimeRankContainer = Utils.findRequiredViewAsType(source, R.id.realTimeRankContainer, "field 'realTimeRankContainer'", RealTimeRankContainer.class);
    target.doubleMonthTaskView = Utils.findRequiredViewAsType(source, R.id.doubleMonthTaskView, "field 'doubleMonthTaskView'", DoubleMonthTaskView.class);
    target.flRealTime = Utils.findRequiredViewAsType(source, R.id.fl_real_time, "field 'flRealTime'", FrameLayout.class);
    target.starLevelView = Utils.findRequiredViewAsType(source, R.id.livingroom_showtop_starlevel, "field 'starLevelView'", StarLevelView.class);
    target.lnSecondLine = Utils.findRequiredViewAsType(source, R.id.roomtop_second_line, "field 'lnSecondLine'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NiMoShowTopView target = this.target;
    // The target stored here is the only record of an earlier unbind, so its null value is what
    // makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivingRoomShowTopInfoView = null;
    target.mReplayView = null;
    target.flipperContainer = null;
    target.rankFlipperContainer = null;
    target.realTimeRankContainer = null;
    target.doubleMonthTaskView = null;
    target.flRealTime = null;
    target.starLevelView = null;
    target.lnSecondLine = null;
  }
}
