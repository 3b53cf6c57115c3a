/*
 * Connects HomePageFragment's fields to the views of its layout and sends clicks on five of them
 * to onViewClick. The constructor finds each required view by id, casts it where the field has a
 * narrower type, and attaches a debouncing click listener. It keeps the clicked views so unbind
 * can detach their listeners. unbind clears every field and listener, and works only once per
 * instance.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * Kept only so unbind can remove the listeners; they mirror the ids that onViewClick handles.
     */
    private View languageView;
    private View searchView;
    private View broadcastView;
    private View dailyLotteryView;
    private View moreView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is not in the layout, and the quoted text names the
        // field in that error.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_view, "field 'mToolbar'");
        target.mTabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mMoreMask = Utils.findRequiredViewAsType(source, R.id.view_more_mask, "field 'mMoreMask'", ImageView.class);
        target.mMoreMaskRtl = Utils.findRequiredViewAsType(source, R.id.view_more_mask_rtl, "field 'mMoreMaskRtl'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_home_search_hint, "field 'mSearchHint'", TextView.class);
        // One lookup serves both the field and the click binding, so the field and the listener
        // refer to the same view.
        View view = Utils.findRequiredView(source, R.id.language, "field 'mLanguage' and method 'onViewClick'");
        target.mLanguage = Utils.castView(view, R.id.language, "field 'mLanguage'", ImageView.class);
        languageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
        // onViewClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClick'");
        target.mSearch = view;
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_broadcast, "field 'ivBroadcast' and method 'onViewClick'");
        target.ivBroadcast = Utils.castView(view, R.id.iv_broadcast, "field 'ivBroadcast'", ImageView.class);
        broadcastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rlDailyLotteryPanel = Utils.findRequiredViewAsType(source, R.id.rl_float_daily_lottery, "field 'rlDailyLotteryPanel'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.lottie_daily_lottery, "field 'lottieDailyLottery' and method 'onViewClick'");
        target.lottieDailyLottery = Utils.castView(view, R.id.lottie_daily_lottery, "field 'lottieDailyLottery'", ImageView.class);
        dailyLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tvLotteryCount'", TextView.class);
        // imv_more has no field; it is looked up only to receive the click.
        view = Utils.findRequiredView(source, R.id.imv_more, "method 'onViewClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * target is cleared first, so a second call fails with IllegalStateException instead of
     * touching the fragment again.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTabContainer = null;
        target.mMagicIndicator = null;
        target.mMoreMask = null;
        target.mMoreMaskRtl = null;
        target.mViewPager = null;
        target.mSearchHint = null;
        target.mLanguage = null;
        target.mSearch = null;
        target.ivBroadcast = null;
        target.rlDailyLotteryPanel = null;
        target.lottieDailyLottery = null;
        target.tvLotteryCount = null;

        // Removing the listeners drops their references to the fragment, so the detached views no
        // longer call onViewClick.
        languageView.setOnClickListener(null);
        languageView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        broadcastView.setOnClickListener(null);
        broadcastView = null;
        dailyLotteryView.setOnClickListener(null);
        dailyLotteryView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
