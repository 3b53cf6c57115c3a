/*
 * Hosts a two-page pager with a tab strip. The page titles come from the leaderboard_week and
 * leaderboard_fans strings. initViews pads the root, builds the adapter from the two page classes,
 * hands the pager-to-tab binding to postTask and keeps both pages alive off screen. Each page
 * selection is reported to the data tracker with a full-screen flag. It is also broadcast as its
 * index on the message bus channel messagebus_fans_rank_fragment. No presenter, loading view or
 * event bus is used.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameAndShowFanGroupFragment;
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameRankFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 这个页面的排行有游戏排行榜和粉丝榜组成
 */

public class LivingGameVerticalRankFanMainFragment extends BaseFragment {

    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    @BindView(R.id.tab_view_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_vertical_root;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

        // If the activity is invalid the method stops before any setup, so the pager gets no
        // adapter and no selection listener is attached.
        if (CommonViewUtil.isInvalidActivity((Activity) getContext())) {
            return;
        }

        // 10 dp converted to pixels for this device's density; it is applied only as top padding.
        int padding = (int) DensityUtil.dip2px(getContext(), 10);
        rlt_game_rank_root.setPadding(0, (int)padding,0,0);

        // Page order fixes the tab indexes: 0 is LivingGameRankFragment and 1 is
        // LivingGameAndShowFanGroupFragment, which is what trackTabClick's branches assume.
        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString2(R.string.leaderboard_week), LivingGameRankFragment.class)
                .add(ResourceUtils.getString2(R.string.leaderboard_fans), LivingGameAndShowFanGroupFragment.class)
                .create());

        // The adapter and the tab strip are attached together in bindPagerAdapter rather than
        // inline here.
        postTask(() -> bindPagerAdapter());

        // With two pages, a limit of 2 keeps both child fragments alive, so switching tabs does
        // not recreate either.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs for every selection, whether by swipe or by tapping the tab strip, not only
                // for tab clicks.
                trackTabClick(position);

                // Broadcasts the selected index as an Integer on the named channel, creating the
                // observable if none exists yet.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_rank_fragment",Integer.class).post(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    /**
     * Maps index 0 to the giftlist rank event and 1 to the fanlist rank event; any other index
     * records nothing. Both carry screen=full.
     */
    private void trackTabClick(int position) {
        Map<String, String> tpMap = new HashMap<>();
        tpMap.put("screen", "full");
        if(position == 0){
            DataTrackerManager.getInstance().track("usr/click/giftlist/rank",tpMap);
        }else if(position == 1){
            DataTrackerManager.getInstance().track("usr/click/fanlist/rank",tpMap);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts out of the event bus; onEventComing below does nothing either way.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * Order matters: the tab strip builds its tabs from the pager's adapter, so the adapter is set
     * first.
     */
    private void bindPagerAdapter() {
        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);
    }

    /**
     * Creates the fragment with no arguments; all setup happens in initViews.
     */
    public static LivingGameVerticalRankFanMainFragment newInstance() {
        return new LivingGameVerticalRankFanMainFragment();
    }

}
