/*
 * Connects the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingShowVerticalGiftRankFanFragment_ViewBinding implements Unbinder {
    private LivingShowVerticalGiftRankFanFragment target;

    /**
     * Each lookup requires the view to exist and to have the given type. The quoted field name is
     * used in the error raised when it does not.
     */
    public LivingShowVerticalGiftRankFanFragment_ViewBinding(LivingShowVerticalGiftRankFanFragment target, View source) {
        this.target = target;

        target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
        target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LivingShowVerticalGiftRankFanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_game_rank_root = null;
        target.tabViewRankFan = null;
        target.viewPager = null;
    }
}
