/*
 * Finds the root layout, the tab strip and the pager by id and stores them in the fragment's
 * fields; unbind sets them back to null.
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

public class LivingShowVerticalGiftRankFanFragment_ViewBinding implements Unbinder {
    private LivingShowVerticalGiftRankFanFragment target;

    @UiThread
    public LivingShowVerticalGiftRankFanFragment_ViewBinding(LivingShowVerticalGiftRankFanFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
        target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowVerticalGiftRankFanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.rlt_game_rank_root = null;
        target.tabViewRankFan = null;
        target.viewPager = null;
    }
}
