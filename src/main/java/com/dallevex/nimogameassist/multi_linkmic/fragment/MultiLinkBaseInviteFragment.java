/*
 * Shows a dialog with two tabs, online and recently contacted users, to pick someone to invite
 * into a multi-user mic seat. newInstance stores the target seat index as an argument, and
 * onCreate reads it back. initViews wires the back button and then calls setupTabs, which builds
 * the tab titles, a ViewPager adapter and custom tab views. The adapter gives each page a
 * MultiLinkInviteFragment carrying its tab index and the seat index. The back icon and the back
 * key share one path: dismiss the dialog, post a ShowAction event and report a click statistic.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.CommonDialogFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.multi_linkmic.widget.CustomTabIndicatorDrawable;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

public class MultiLinkBaseInviteFragment extends CommonDialogFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;
    private MyPagerAdapter pagerAdapter;
    /**
     * Page positions in the ViewPager; MultiLinkInviteFragment compares its list type against
     * these values to decide which list it loads and shows.
     */
    public static final int onlineTabIndex = 0;
    public static final int recentTabIndex = 1;
    private ImageView backButton;
    private static final String TAG4 = "MultiLinkBaseInviteFragment";
    /**
     * Seat index read from the arguments in onCreate and passed unchanged to both child pages; it
     * stays 0 when there are no arguments.
     */
    private int seatIndex;
    public static final String KEY_SEAT_INDEX_KEY = "key_seat_index";

    /**
     * Reuses a fragment already registered under TAG4 if there is one, otherwise creates one;
     * either way the arguments are replaced with a new Bundle holding only the seat index.
     */
    public static MultiLinkBaseInviteFragment newInstance(FragmentManager fragmentManager, int index ) {
        MultiLinkBaseInviteFragment fragment = (MultiLinkBaseInviteFragment) fragmentManager.findFragmentByTag(TAG4);
        if (fragment == null) {
            fragment = new MultiLinkBaseInviteFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEAT_INDEX_KEY,index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            seatIndex = bundle.getInt(KEY_SEAT_INDEX_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLandscapeLayout() {
        return R.layout.br_fragment_multi_link_invite_land;
    }

    @Override
    protected int getPortraitLayout() {
        return R.layout.br_fragment_multi_link_invite;
    }

    @Override
    protected int getLandscapeWidth() {
        // Landscape dialog takes half the real screen width, truncated by the int cast; for
        // example a 2400 px wide screen gives 1200.
        return (int) (ViewUtil.getRealScreenWidth() * 0.5);
    }

    @Override
    protected int getPortraitHeight() {
        // Portrait dialog takes 65% of the real screen height; for example 2000 px gives 1300, and
        // 1999 px gives 1299.35, truncated to 1299.
        return (int) (ViewUtil.getRealScreenHeight() * 0.65);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
        viewPager = (ViewPager) findView(R.id.view_pager);
        backButton.setOnClickListener(this::onClick);
        setupTabs();
    }

    private void setupTabs() {
        tabTitles = new String[]{getResources().getString(R.string.br_multiplayer_connection_online),
                getResources().getString(R.string.br_multiplayer_connection_recently)};

        //  tab indicate 样式修改
        int normalColor = Color.parseColor("#1a1a1a");
        // These three sizes come from dimension resources in pixels and are passed to
        // CustomTabIndicatorDrawable together with the parsed colour.
        int selectIndicatorColor = getResources().getDimensionPixelSize(R.dimen.br_dp2);
        int selectIndicatorWidth = getResources().getDimensionPixelSize(R.dimen.br_dp12);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.br_dp4);
        // The first child of a TabLayout is the strip that holds the tab views, so the indicator
        // drawable is set as that strip's background.
        View root = tabLayout.getChildAt(0);
        root.setBackground(new CustomTabIndicatorDrawable(root, normalColor, selectIndicatorColor, selectIndicatorWidth, horizontalPadding));

        // tabTitles must already be assigned here, because the adapter's getCount and getPageTitle
        // read it.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2, so the page that is not shown stays alive and keeps its
        // loaded list when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter; the loop below then swaps in custom text views.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() == null) {
                TextView textView = createTabView(tab, i);
                textView.setText(tabTitles[i]);
            }
        }
        // Relies on every tab having the TextView from createTabView as its custom view: the
        // selected tab turns dark, the unselected one turns grey, and position 1 reports the
        // recently tab while any other position reports the online tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int color = getContext().getResources().getColor(R.color.br_1e1e1e);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(color);
                if(tab.getPosition() == 1){
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/recently_tab/multiplayer_connection_invite_panel","");
            }else {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/online_tab/multiplayer_connection_invite_panel","");
            }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int color = getContext().getResources().getColor(R.color.br_999999);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(color);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * Builds a bold, centred 16sp label, attaches it to the tab and stores the index as the view's
     * tag so a click can move the pager. Index 0 starts dark and the others grey, matching the
     * first tab being selected at start.
     */
    private TextView createTabView(TabLayout.Tab tab, int index) {
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (index == 0) {
            int color = getContext().getResources().getColor(R.color.br_1e1e1e);
            tabView.setTextColor(color);
        } else {
            int color = getContext().getResources().getColor(R.color.br_999999);
            tabView.setTextColor(color);
        }
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setCustomView(tabView);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set after the listener is attached, but before any click can arrive,
                // so it always holds the tab index here.
                int index = (int) v.getTag();
                viewPager.setCurrentItem(index);
            }
        });
        tabView.setTag(index);
        return tabView;
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is handled; dismissing and posting ShowAction tell the rest of the
        // app that the invite panel has closed.
        if (v.getId() == R.id.iv_back) {
            dismissSafely();
            EventBusUtil.post(new EBMessage.ShowAction());
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/back/multiplayer_connection_invite_panel","");
        }
    }

    @Override
    protected void onBackPressed() {
        // The back key is routed through the back icon's click so both do the same work; the null
        // check covers a back press before initViews has run.
        if (backButton != null) {
            backButton.callOnClick();
        }
    }

    @Override
    protected String getFragmentTag() {
        // The same tag that newInstance searches for in the fragment manager.
        return TAG4;
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child fragment manager has no fragment for
     * that position yet, so each page is normally built once and then reused.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        Fragment currentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {


            // Position 0 builds the online list and position 1 the recent list, both with the
            // current seatIndex; currentFragment keeps the page built most recently.
            switch (position) {
                case onlineTabIndex:
                    currentFragment = MultiLinkInviteFragment.newInstance(onlineTabIndex,seatIndex);
                    break;
                case recentTabIndex:
                    currentFragment = MultiLinkInviteFragment.newInstance(recentTabIndex,seatIndex);

                    break;
            }
            return currentFragment;
        }

        @Override
        public int getCount() {
            // Page count follows the number of titles, which is 2.
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
