/*
 * Binds the three views that the rank-and-fan fragment declares with @BindView. Each view is
 * looked up by id in the given source view and cast to its field's type. The constructor fills the
 * fields and unbind clears them, and unbind may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.libpayment.R;

public class LivingGameVerticalRankFanMainFragment_ViewBinding implements Unbinder {
  private LivingGameVerticalRankFanMainFragment target;

  @UiThread
  public LivingGameVerticalRankFanMainFragment_ViewBinding(
      LivingGameVerticalRankFanMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tab_view_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivingGameVerticalRankFanMainFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
