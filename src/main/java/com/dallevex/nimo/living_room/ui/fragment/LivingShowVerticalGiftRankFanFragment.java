/*
 * Hosts three ranking pages in a ViewPager with a SmartTabLayout strip, each page titled from a
 * string resource. newInstance packs the room id, show id and starting tab into the arguments.
 * onCreate reads the starting tab back, and initViews builds the pager, custom tabs and
 * page-change listener, then moves to that tab. After setup, each page change logs the position,
 * may send an analytics event, and posts on two message-bus channels so the rank pages can react.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRankListFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRoyalAudienceFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class LivingShowVerticalGiftRankFanFragment extends BaseFragment {

    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Holds getArguments() from a fresh create; only "tabIndex" is ever read from it.
     */
    private Bundle arguments;
    /**
     * Page to open first, set in onCreate and used once in initViews. When the fragment is
     * recreated from saved state it is not read again and stays 0.
     */
    private int tabIndex;

    /**
     * The show id is stored under the key "living_room_viewer_num". This class reads back only
     * "tabIndex".
     */
    public static LivingShowVerticalGiftRankFanFragment newInstance(long roomId, long showId, int tabSelectIndex) {
        LivingShowVerticalGiftRankFanFragment fragment = new LivingShowVerticalGiftRankFanFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("living_room_viewer_num", showId);
        args.putInt("tabIndex", tabSelectIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_rank_fan;
    }

    @Override
    protected void initViews() {
        // All setup is skipped when the host activity is invalid, which leaves the pager without
        // an adapter.
        if (CommonViewUtil.isActivityInvalid(getActivity()) == false) {
            // 15 dp converted to pixels for the screen density, for example 45 px at density 3.0.
            int paddingT = DensityUtil.dpToPx(getContext(), 15f);
            rlt_game_rank_root.setPadding(0, paddingT, 0, 0);
            // Only the first page receives this "from"=2 value; the other two pages get no extra
            // values.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);

            // Insertion order fixes the positions 0, 1 and 2 that the page listener and
            // trackTabSelected test against.
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getFragmentManager(), FragmentPagerItems.with(getContext())
                    .add(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience), LivingShowRoyalAudienceFragment.class, bundle)
                    .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_week), LivingShowRankListFragment.class)
                    .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_fans), LivingGameAndShowFanRankVerticalDetailFragment.class)
                    .create());
            viewPager.setAdapter(adapter);
            // With three pages, a limit of 2 keeps every page alive: from position 0, pages 1 and
            // 2 are both within two steps, so switching tabs does not recreate the fragments.
            viewPager.setOffscreenPageLimit(2);

            // Each tab is inflated from show_rank_fan_tab and labelled with the title given to
            // that page in the adapter.
            tabViewRankFan.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.show_rank_fan_tab, container, false);
                    TextView textView = view.findViewById(R.id.show_rank_text);
                    textView.setText(adapter.getPageTitle(position));
                    return view;
                }
            });
            // Must come after setCustomTabView, because binding to the pager is when the strip
            // builds its tabs through the provider.
            tabViewRankFan.setViewPager(viewPager);


            // Set before the listener is attached, so opening on the starting tab sends no
            // tracking event or bus posts.
            viewPager.setCurrentItem(tabIndex);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LogUtil.log("LivingGameAndShowFanRankVerticalDetailFragment", "position=%s", position);
                    trackTabSelected(position);
                    // The fans channel gets 1 only for the third page (position 2) and 0 for the
                    // other two. The VIP channel below gets true on every page change.
                    NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).post(position == 2 ? 1 : 0);
                    NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onStateChanged(int stateViewStatus) {

    }

    /**
     * The fragment uses no presenter, no event-bus registration and no target view, as these
     * overrides return null or false.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            arguments = getArguments();
            if (arguments != null) {
                tabIndex = arguments.getInt("tabIndex");
            }
        }
    }

    /**
     * Both events carry screen=full. Position 0 sends the gift-list event and position 1 the
     * fan-list event. Position 2 matches neither branch and sends nothing.
     */
    private void trackTabSelected(int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("screen", "full");
        if (position == 0) {
            DataTrackerManager.getInstance().trackEvent("usr/click/giftlist/rank", hashMap);
        } else if (position == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fanlist/rank", hashMap);
        }
    }

}
