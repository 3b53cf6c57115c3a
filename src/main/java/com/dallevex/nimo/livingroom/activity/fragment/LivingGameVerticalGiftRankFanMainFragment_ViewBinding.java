/*
 * Butter Knife binding for LivingGameVerticalGiftRankFanMainFragment: the constructor finds the
 * root layout, tab strip and pager in source by id and assigns them to the fragment's fields; no
 * click listeners are bound.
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

public class LivingGameVerticalGiftRankFanMainFragment_ViewBinding implements Unbinder {
  private LivingGameVerticalGiftRankFanMainFragment target;

  @UiThread
  public LivingGameVerticalGiftRankFanMainFragment_ViewBinding(
      LivingGameVerticalGiftRankFanMainFragment target, View source) {
    this.target = target;

    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameVerticalGiftRankFanMainFragment target = this.target;
    // Throws on a second call, since the first one nulls target before clearing the three view
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
