/*
 * Binds four view fields of DailyRewardFragmentDialog to views under the given root: a plain touch
 * view, the reward layout, the share layout and the ad tips layout. No clicks are wired here.
 * unbind sets all four fields back to null, and after that the dialog must not touch them. The
 * binding can be released only once; a second unbind throws.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.AdTpVideoTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardShareLayout;

import huya.com.libcommon.R;

public class DailyRewardFragmentDialog_ViewBinding implements Unbinder {
  private DailyRewardFragmentDialog target;

  @UiThread
  public DailyRewardFragmentDialog_ViewBinding(DailyRewardFragmentDialog target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, unlike the three typed layouts below.
    target.view_reward_touch = Utils.findRequiredView(source, R.id.view_reward_touch, "field 'view_reward_touch'");
    // findRequiredViewAsType throws if the view is missing or is not of the expected class, so a
    // layout change shows up as soon as the binding is created.
    target.dailyRewardLayout = Utils.findRequiredViewAsType(source, R.id.daily_reward_layout, "field 'dailyRewardLayout'", DailyRewardLayout.class);
    target.dailyRewardShareLayout = Utils.findRequiredViewAsType(source, R.id.daily_reward_share_layout, "field 'dailyRewardShareLayout'", DailyRewardShareLayout.class);
    target.adTpVideoTipsLayout = Utils.findRequiredViewAsType(source, R.id.ad_tp_video_tips, "field 'adTpVideoTipsLayout'", AdTpVideoTipsLayout.class);
  }

  @Override
  public void unbind() {
    DailyRewardFragmentDialog target = this.target;
    // The target is cleared before the fields, so repeated calls fail instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_reward_touch = null;
    target.dailyRewardLayout = null;
    target.dailyRewardShareLayout = null;
    target.adTpVideoTipsLayout = null;
  }
}
