/*
 * Hosts the two tabs of the landscape game live-room rank screen: VIP audience
 * (LivingGameHorVipFragment) at position 0 and weekly leaderboard (LivingGameHorRankFragment) at
 * position 1, paged by a ViewPager and labelled by a SmartTabLayout. The "from" argument, set
 * through newInstance, is read in initViews and opens the second tab when it equals 2. Each page
 * selection is reported for analytics and broadcast on two message bus channels. The fragment
 * registers with RankFeatureSdk for VIP rank changes in initViews and unregisters in
 * onDestroyView.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank_api.RankFeatureSdk;
import com.dallevex.nimo.component.rank_api.listener.IVipRankChangeListener;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.VipBarListRsp;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 横屏直播间排行榜主界面
 */

public class LivingGameHorRankMainFragment extends BaseFragment implements IVipRankChangeListener {

    /**
     * Bound in onViewReady along with the tab layout and pager below.
     */
    RelativeLayout rootLayout;

    SmartTabLayout tabLayout;

    ViewPager viewPager;

    /**
     * Receives the VIP total; updateTotalCount writes to it only when it is non-null.
     */
    private TextView totalCountView;
    /**
     * Defaults to 1 when no "from" argument exists; only the value 2 changes behaviour, by opening
     * the second tab.
     */
    private int sourceType = 1;

    /**
     * Position 0 reports the gift list event and 1 the fan list event, both tagged screen=full;
     * any other position reports nothing.
     */
    private void reportTabClick(int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "full");
        if (pos == 0) {
            DataReportManager.getInstance().reportEvent("usr/click/giftlist/rank", params);
        } else if (pos == 1) {
            DataReportManager.getInstance().reportEvent("usr/click/fanlist/rank", params);
        }

    }

    /**
     * Keeps the default 1 when arguments are missing or lack the "from" key.
     */
    private void readSourceArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("from")) {
            sourceType = bundle.getInt("from");
        }
    }

    /**
     * The source goes into the arguments bundle, so it survives fragment recreation and is read
     * back by readSourceArgument.
     */
    public static LivingGameHorRankMainFragment newInstance(int from) {
        LivingGameHorRankMainFragment dialog = new LivingGameHorRankMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int newState) {

    }

    @Override
    protected void onViewReady(View view) {
        rootLayout = view.findViewById(R.id.rlt_game_rank_root);
        tabLayout = view.findViewById(R.id.tabView_rank_fan);
        viewPager = view.findViewById(R.id.viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_horization_rank_fan;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Read first so sourceType is set before the tab choice further down.
        readSourceArgument();
        // Stops before building any pages when the hosting activity is finishing.
        if (CommonViewUtil.isActivityFinishing(ViewContextKt.contextToActivity(getContext()))) {
            return;
        }
        // Tab order fixes positions: 0 is VIP audience, 1 is weekly leaderboard; reportTabClick
        // and the source-2 switch both rely on it.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(R.string.vip_audience), LivingGameHorVipFragment.class)
                .add(ResourceUtils.getString(R.string.leaderboard_week), LivingGameHorRankFragment.class)
                .create());


        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.logFormat("LivingGameHorGiftFanRankMainFragment", "position=%s", position);
                reportTabClick(position);
                // Every selection posts the new position to the fans rank channel and true to the
                // VIP rank channel, so listeners on both hear each tab change.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).post(position);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // 来源为 2 时默认切到第二个 tab
        if (sourceType == 2 && adapter.getCount() > 1) {
            // The count check guards index 1; any exception from the switch is printed and not
            // rethrown.
            try {
                viewPager.setCurrentItem(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Paired with removeVipRankListener in onDestroyView, so updates arrive only while the
        // view exists.
        RankFeatureSdk.INSTANCE.addVipRankListener(this);
    }

    private void updateTotalCount(int count) {
        if (totalCountView != null) {
            // Wraps the formatted count in parentheses, giving "(" + formatCount(count) + ")".
            totalCountView.setText("(" + NumberConvertUtil.formatCount(count) + ")");
        }
    }

    @Override
    public void onVipRankChanged(VipBarListRsp vipBarListRsp) {
        // Shows iTotal from each VIP list response.
        updateTotalCount(vipBarListRsp.iTotal);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RankFeatureSdk.INSTANCE.removeVipRankListener(this);
    }

    /**
     * Smoothly scrolls to the tab; does nothing before onViewReady binds the pager.
     */
    public void setCurrentTab(int pos) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pos, true);
        }

    }

}
