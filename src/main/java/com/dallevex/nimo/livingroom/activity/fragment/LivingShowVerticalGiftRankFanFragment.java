/*
 * Hosts a three-page pager with a VIP audience list in gift-rank mode, a weekly leaderboard and a
 * fan leaderboard, and opens on the tab index passed at creation. Each page change is tracked for
 * the first two tabs and posts on two message bus channels. The fans channel gets 1 for the third
 * tab and 0 otherwise, and the VIP channel gets true, which LivingShowRoyalAudienceFragment
 * observes to reload its list.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowRankListFragment;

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

public class LivingShowVerticalGiftRankFanFragment extends BaseFragment {
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;
    private Bundle arguments;
    private int tabIndex;

    /**
     * Stores the room id, viewer count and tab index; of these, onCreate reads only tabIndex.
     */
    public static LivingShowVerticalGiftRankFanFragment newInstance(long roomId,
                                                                    long viewerNum,
                                                                    int tabIndex) {
        LivingShowVerticalGiftRankFanFragment fragment = new LivingShowVerticalGiftRankFanFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("living_room_viewer_num", viewerNum);
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabIndex is read only on a fresh creation; after recreation from saved state it stays at
        // its default of 0.
        if (savedInstanceState == null) {
            arguments = getArguments();
            if (arguments != null) {
                tabIndex = arguments.getInt("tabIndex");
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_show_rank_fan;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        if (CommonViewUtil.isValidActivity(getActivity())) return;

        // 15dp of top padding on the root layout.
        int top = DensityUtil.dip2px(getContext(), 15);
        rlt_game_rank_root.setPadding(0, top, 0, 0);
        // Passes FROM_GIFT_RANK so the audience tab applies its gift-rank margins.
        Bundle bundle = new Bundle();
        bundle.putInt(LivingShowRoyalAudienceFragment.ARG_FROM, LivingShowRoyalAudienceFragment.FROM_GIFT_RANK);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(ResourceUtils.getString(R.string.vip_audience), LivingShowRoyalAudienceFragment.class, bundle)
                        .add(ResourceUtils.getString(R.string.leaderboard_week), LivingShowRankListFragment.class)
                        .add(ResourceUtils.getString(R.string.leaderboard_fans), LivingGameAndShowFanRankVerticalDetailFragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        // Each tab is inflated from a custom layout and shows the adapter's page title.
        tabViewRankFan.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.show_rank_fan_tab, container, false);
                TextView txt = (TextView) v.findViewById(R.id.show_rank_text);
                txt.setText(adapter.getPageTitle(position));
                return v;
            }
        });
        tabViewRankFan.setViewPager(viewPager);
        // The change listener is added after this call, so the initial selection is neither
        // tracked nor posted to the bus.
        viewPager.setCurrentItem(tabIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment",
                        "position=%s", position);
                reportTabSelected(position);
                // Only the third tab, position 2, sends 1 on the fans channel.
                NiMoMessageBus.getInstance().typedChannel("messagebus_fans_rank_fragment", Integer.class).postValue(position == 2 ? 1 : 0);
                //页面切换发布刷新消息
                NiMoMessageBus.getInstance().typedChannel("messagebus_vip_rank_fragment", Boolean.class).postValue(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only positions 0 and 1 are tracked, both with screen=full; position 2 sends no event.
     */
    private void reportTabSelected(int currentItem) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "full");
        if (currentItem == 0) {
            DataTrackerManager.getInstance().onEvent("usr/click/giftlist/rank", params);
        } else if (currentItem == 1) {
            DataTrackerManager.getInstance().onEvent("usr/click/fanlist/rank", params);
        }
    }
}
