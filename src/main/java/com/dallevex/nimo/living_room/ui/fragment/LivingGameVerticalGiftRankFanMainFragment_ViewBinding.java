/*
 * Assigns the root layout, tab strip and pager of LivingGameVerticalGiftRankFanMainFragment from
 * the inflated view by id, and fails if any of them is missing or has another type. unbind clears
 * the three fields.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameVerticalGiftRankFanMainFragment_ViewBinding implements Unbinder {
  private LivingGameVerticalGiftRankFanMainFragment target;

  public LivingGameVerticalGiftRankFanMainFragment_ViewBinding(
      LivingGameVerticalGiftRankFanMainFragment target, View source) {
    this.target = target;

    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivingGameVerticalGiftRankFanMainFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
