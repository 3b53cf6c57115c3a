/*
 * Hosts a two-tab pager joined to a tab strip, with the VIP audience list first and the weekly
 * leaderboard second. Each tab selection logs the tab, sends the position on the fans-rank message
 * key and true on the VIP-rank key, which the audience list treats as a refresh request. A
 * room-change event carrying a new room id, or a direct call to refreshRoyalAudience, makes the
 * first page reload from page 1.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.LivingRoomChange;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.libcommon.widget.smarttablayout.SmartTabLayout;
import huya.com.libcommon.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import huya.com.libcommon.widget.smarttablayout.v4.FragmentPagerItems;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameVerticalGiftRankFanMainFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    /**
     * Last room id seen, compared in livingRoomChange so an event for the same room triggers no
     * reload.
     */
    private long roomId = 0;

    private FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_game_rank_fan;
    }

    public static LivingGameVerticalGiftRankFanMainFragment newInstance() {
        return new LivingGameVerticalGiftRankFanMainFragment();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Activity activity = (Activity) getContext();
        if (CommonViewUtil.isValidActivity(activity)) {
            return;
        }

        roomId = LivingRoomManager.getInstance().getRoomId();

        // Adds 10 dp of top padding to the root.
        int padding = DensityUtil.dip2px(getContext(), 10);
        rlt_game_rank_root.setPadding(0, padding, 0, 0);

        // Tab order fixes the positions used below: 0 is the audience list and 1 the leaderboard;
        // the audience page gets no arguments, so it keeps its default MODE_GIFT.
        FragmentPagerItems pages = FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(R.string.vip_audience), LivingGameRoyalAudienceFragment.class)
                .add(ResourceUtils.getString(R.string.leaderboard_week), LivingRoomRankFragment.class)
                .create();
        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);

        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "position=%s", position);
                trackTabSelected(position);
                // Both messages go out on every page selection, whichever tab was chosen, so the
                // audience list reloads even when the leaderboard tab is selected.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class)
                        .setValue(position);

                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class)
                        .setValue(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Reloads the audience tab only when the adapter exists and page 0 is present as a
     * LivingGameRoyalAudienceFragment; otherwise does nothing.
     */
    public void refreshRoyalAudience() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment) {
                ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
            }
        }
    }

    /**
     * Only positions 0 and 1 send a tracker event, and both carry screen=full.
     */
    private void trackTabSelected(int position) {
        Map<String, String> map = new HashMap<>();

        map.put("screen","full");

        if (position == 0) {
            DataTrackerManager.getInstance().onEvent("usr/click/giftlist/rank", map);
        } else if (position == 1) {
            DataTrackerManager.getInstance().onEvent("usr/click/fanlist/rank", map);
        }
    }


    /**
     * Acts only while added, with an adapter, and when the event's room id differs from the stored
     * one; the new id is saved before page 0 reloads. Any exception on this path is printed and
     * swallowed, so it does not propagate to the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(LivingRoomChange change) {
        LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment livingRoomChange");
        try {
            if (isAdded() && change != null && roomId != change.getRoomId() && pagerAdapter != null) {
                LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment id : " + change.getRoomId());
                roomId = change.getRoomId();
                LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment id 2 : " + roomId);
                if (pagerAdapter.getCount() > 0) {
                    if (pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment) {
                        ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.e("Xel.result", "");
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
