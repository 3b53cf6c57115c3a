/*
 * Hosts a two-page pager in the landscape game room, a VIP audience page and a weekly leaderboard
 * page, with a tab strip above it. A static factory stores a "from" value in the fragment
 * arguments, and view setup reads it back to decide whether to open on the second page. Each page
 * selection logs the index, sends a tracking event for it, and posts the index on one message-bus
 * channel and true on the channel that LivingGameHorRoyalAudienceFragment observes to reload its
 * list.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.event.LivingVipCountEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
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

public class LivingGameHorGiftFanRankMainFragment extends BaseFragment {

    /**
     * Pager indices, in the order the adapter adds pages: 0 is the VIP audience page and 1 the
     * weekly leaderboard; reportTabClick maps them to tracking events.
     */
    public static final int TAB_GIFT = 0;
    public static final int TAB_FAN = 1;
    private static final String FROM_KEY = "from";

    /**
     * Puts from in the arguments Bundle, which the framework keeps across fragment recreation;
     * readArguments reads it back, and a value of 2 opens the pager on index 1.
     */
    public static LivingGameHorGiftFanRankMainFragment newInstance(int from) {
        LivingGameHorGiftFanRankMainFragment fragment = new LivingGameHorGiftFanRankMainFragment();
        Bundle args = new Bundle();
        args.putInt(FROM_KEY, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_game_horization_rank_fan;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Used when no argument is present; any value other than 2 leaves the pager on its first page.
     */
    private int fromType = 1;

    /**
     * The null check covers calls made before the view binding runs or after unbind clears the
     * field; the move to the page is animated.
     */
    public void setCurrentTab(int id) {
        if (viewPager != null)
            viewPager.setCurrentItem(id, true);
    }

    /**
     * A missing bundle or a missing key leaves fromType at its previous value.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(FROM_KEY)) {
                fromType = bundle.getInt(FROM_KEY);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        readArguments();
        if (CommonViewUtil.isValidActivity((Activity) getContext()))
            return;

        // The order of the add calls fixes the indices TAB_GIFT and TAB_FAN; each page is given as
        // a title plus a fragment class.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(ResourceUtils.getString(R.string.vip_audience), LivingGameHorRoyalAudienceFragment.class)
                        .add(ResourceUtils.getString(R.string.leaderboard_week), LivingRoomHorizontalRankFragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        // setViewPager builds the tabs from the pager's adapter, so the adapter is attached first.
        tabViewRankFan.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and tab taps alike; the second post is what makes the audience
                // page reload each time a page is selected.
                LogManager.d("LivingGameHorGiftFanRankMainFragment", "position=%s", position);
                reportTabClick(position);
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).post(position);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // from type 2 opens on the second tab
        if (fromType == 2 &&
                adapter.getCount() > 1) {
            try {
                // The count check makes sure index 1 exists; since the listener is already
                // attached, this jump also triggers onPageSelected for index 1, with its report
                // and both posts. Any exception is only printed.
                viewPager.setCurrentItem(LivingGameHorGiftFanRankMainFragment.TAB_FAN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void reportTabClick(int i) {
        Map<String, String> params = new HashMap<>();
        // Every event carries screen=full; indices other than 0 and 1 send nothing.
        params.put("screen","full");
        if (i==LivingGameHorGiftFanRankMainFragment.TAB_GIFT){
            DataTrackerManager.getInstance().onEvent("usr/click/giftlist/rank",params);
        }else if (i==LivingGameHorGiftFanRankMainFragment.TAB_FAN){
            DataTrackerManager.getInstance().onEvent("usr/click/fanlist/rank",params);
        }

    }

    private TextView vipCountText;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        //更新列表顶部的vip数量值
        if (event != null && vipCountText != null) {
            vipCountText.setText("("+ NumberConvertUtil.formatNumber(event.getCount()) + ")");
        }
    }
}
