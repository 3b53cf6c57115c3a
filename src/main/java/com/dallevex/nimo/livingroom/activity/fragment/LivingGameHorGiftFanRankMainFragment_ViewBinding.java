/*
 * Connects the fragment's three view fields to views found by id in its inflated layout, and
 * clears them again on unbind. Each lookup fails at once if the id is missing or the view has a
 * different type, naming the field in the message.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.smarttablayout.SmartTabLayout;

public class LivingGameHorGiftFanRankMainFragment_ViewBinding implements Unbinder {
  private LivingGameHorGiftFanRankMainFragment target;

  @UiThread
  public LivingGameHorGiftFanRankMainFragment_ViewBinding(LivingGameHorGiftFanRankMainFragment target,
      View source) {
    this.target = target;

    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameHorGiftFanRankMainFragment target = this.target;
    // Because target is cleared before the fields are nulled, a second call finds it null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
