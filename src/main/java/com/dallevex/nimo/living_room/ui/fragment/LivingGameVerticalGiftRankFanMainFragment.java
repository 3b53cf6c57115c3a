/*
 * Hosts two tabs in a ViewPager, the VIP audience list and the weekly leaderboard, and keeps them
 * in step with tab and room changes. On each page selection it records an analytics event and
 * posts to two message-bus channels: the selected index on the fans channel and true on the VIP
 * channel. The audience tab watches the VIP channel and reloads from page 1. When a
 * LivingRoomChange names a room other than currentRoomId, this fragment refreshes the audience tab
 * directly. refreshAudienceList offers the same refresh to outside callers.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingRoomChange;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameVerticalGiftRankFanMainFragment extends BaseFragment {

    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    private FragmentPagerItemAdapter pagerAdapter;

    private long currentRoomId;

    public static LivingGameVerticalGiftRankFanMainFragment newInstance() {
        return new LivingGameVerticalGiftRankFanMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_fan;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Stops before any view setup if the activity is invalid; the cast requires the context to
        // be an Activity.
        if (CommonViewUtil.isActivityInvalid((Activity) getContext())) {
            return;
        }

        // Baseline that livingRoomChange compares incoming room ids against.
        currentRoomId = LivingRoomManager.getInstance().getRoomId();

        int topPadding = DensityUtil.dip2px(getContext(), 10);
        rlt_game_rank_root.setPadding(0, topPadding, 0, 0);

        // The order of the add calls fixes the indexes: 0 is the audience list and 1 the
        // leaderboard. trackPageSelected and the getPage(0) checks rely on this order.
        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience), LivingGameRoyalAudienceFragment.class)
                        .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_week), LivingRoomRankFragment.class)
                        .create()
        );


        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackPageSelected(position);

                // Posts on both channels on every selection, whichever tab was chosen.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).post(position);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected boolean shouldLoadData() {
        return true;
    }

    /**
     * Acts only when page 0 exists and is the audience fragment; getPage can return null, so it is
     * checked before the cast.
     */
    public void refreshAudienceList() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getPage(0) != null && (pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment)) {
                ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
            }

        }
    }

    private void trackPageSelected(int i) {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "full");

        // Index 0 records the gift-list event and 1 the fan-list event, both with screen=full; any
        // other index records nothing.
        if (i == 0) {
            DataTrackerManager.getInstance().trackEvent("usr/click/giftlist/rank", map);
        } else if (i == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fanlist/rank", map);
        }
    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onVisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(LivingRoomChange livingRoomChange) {
        try {
            // 点击不同的房间进入直播间 直播间变更 重置数据
            if (isAdded() && livingRoomChange != null && currentRoomId != livingRoomChange.getRoomId() && pagerAdapter != null) {
                currentRoomId = livingRoomChange.getRoomId();
                if (pagerAdapter.getCount() > 0) {
                    if (pagerAdapter.getPage(0) != null && (pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment)) {
                        ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
                    }

                }
            }
        } catch (Exception e) {
            // Any exception is printed here and not passed on to the event bus.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onStateChanged(int i) {

    }
}
