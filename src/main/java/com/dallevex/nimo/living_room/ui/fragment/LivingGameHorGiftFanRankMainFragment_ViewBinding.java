/*
 * Looks up three required views in the inflated layout and assigns them to the fan-rank fragment's
 * fields; unbind sets those fields back to null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameHorGiftFanRankMainFragment_ViewBinding implements Unbinder {
  private LivingGameHorGiftFanRankMainFragment target;

  public LivingGameHorGiftFanRankMainFragment_ViewBinding(
      LivingGameHorGiftFanRankMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type; the quoted
    // text names the field in that error.
    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivingGameHorGiftFanRankMainFragment target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
