/*
 * Shows a dialog with two tabs of link-mic records, invitations sent and invitations received.
 * Apart from its titles, statistics keys and page fragments, it follows the same construction as
 * the invite dialog. initViews finds the views and calls setupTabs, which creates the adapter,
 * replaces each tab with a styled TextView and recolours tabs as the selection changes. Each page
 * is a MultiLinkRecordFragment built from its tab index. Back and the back icon both dismiss the
 * dialog, post ShowAction and report a history panel click.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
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

public class MultiLinkBaseRecordFragment extends CommonDialogFragment implements View.OnClickListener  {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;
    private MyPagerAdapter pagerAdapter;
    /**
     * Page positions passed to MultiLinkRecordFragment.newInstance as its record type.
     */
    public static final int invitationTabIndex = 0;
    public static final int invitedTabIndex = 1;
    private  ImageView backButton;
    private static final String TAG5 ="MultiLinkBaseRecordFrag" ;

    /**
     * Returns the fragment registered under TAG5 if one exists, otherwise a new one; unlike the
     * invite dialog it sets no arguments.
     */
    public static MultiLinkBaseRecordFragment newInstance(FragmentManager fragmentManager) {
        MultiLinkBaseRecordFragment fragment = (MultiLinkBaseRecordFragment) fragmentManager.findFragmentByTag(TAG5);
        if (fragment == null) {
            fragment = new MultiLinkBaseRecordFragment();
        }
        return fragment;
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
        // Half the real screen width, truncated; a 2400 px wide screen gives 1200.
        return (int) (ViewUtil.getRealScreenWidth() * 0.5);
    }

    @Override
    protected int getPortraitHeight() {
        // 65% of the real screen height, truncated; a 2000 px tall screen gives 1300.
        return (int) (ViewUtil.getRealScreenHeight() * 0.65);
    }

    @Override
    protected void initViews() {
      backButton = (ImageView) findView(R.id.iv_back);
        // The listener is attached before the tabs are built, so the back icon works even while
        // the pages are still loading.
        backButton.setOnClickListener(this::onClick);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
        viewPager = (ViewPager) findView(R.id.view_pager);
        setupTabs();
    }

    private void setupTabs(){
        // Titles are assigned first because the adapter built below reads their count and texts.
        tabTitles = new String[]{getResources().getString(R.string.br_multiplayer_connection_invitation_record),
                getResources().getString(R.string.br_multiplayer_connection_invted_record)};



        //  tab indicate 样式修改
        int normalColor = Color.parseColor("#1a1a1a");
        int selectIndicatorColor = getResources().getDimensionPixelSize(R.dimen.br_dp2);
        int selectIndicatorWidth = getResources().getDimensionPixelSize(R.dimen.br_dp12);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.br_dp4);
        // The TabLayout's first child is its tab strip; giving it this background draws the custom
        // indicator under the tabs.
        View root = tabLayout.getChildAt(0);
        root.setBackground(new CustomTabIndicatorDrawable(root, normalColor, selectIndicatorColor, selectIndicatorWidth, horizontalPadding));

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps both record pages alive, so switching tabs does not rebuild either list.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Tabs are created from the adapter's titles, so this must follow setAdapter; the loop
        // then gives each tab a custom view only if it does not have one yet.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() == null) {
                TextView textView = createTabView(tab, i);
                textView.setText(tabTitles[i]);
            }
        }
        // Colours depend on the custom TextView set in the loop above; position 1 reports the
        // invited tab click, and any other position reports the invitation tab click.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int color = getContext().getResources().getColor(R.color.br_1e1e1e);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(color);
                if(tab.getPosition() == 1){
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/invited_tab/multiplayer_connection_history_panel","");
            }else {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/invitation_tab/multiplayer_connection_history_panel","");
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
     * Same label construction as the invite dialog: bold, centred, 16sp, dark for index 0 because
     * that tab starts selected, grey otherwise, with the index kept in the tag.
     */
    private TextView createTabView(TabLayout.Tab tab, int index) {
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if(index == 0){
            int color = getContext().getResources().getColor(R.color.br_1e1e1e);
            tabView.setTextColor(color);
        }else {
            int color = getContext().getResources().getColor(R.color.br_999999);
            tabView.setTextColor(color);
        }
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tab.setCustomView(tabView);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the index stored by setTag below and moves the pager, which in turn
                // fires the selection listener.
                int index = (int) v.getTag();
                viewPager.setCurrentItem(index);
            }
        });
        tabView.setTag(index);
        return tabView;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog, then posts ShowAction and reports the back click for the history
        // panel.
        if(v.getId() == R.id.iv_back){
            dismissSafely();
            EventBusUtil.post(new EBMessage.ShowAction());
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/back/multiplayer_connection_history_panel","");
        }
    }

    @Override
    protected void onBackPressed() {
        // Sends the back key through the back icon so both paths stay identical; the null check
        // covers a back press before the views exist.
        if(backButton != null){
            backButton.callOnClick();
        }
    }

    @Override
    protected String getFragmentTag() {
        return TAG5;
    }
    /**
     * Child fragments are built by getItem only when the child fragment manager does not already
     * hold one for that position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter{
        Fragment currentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Position 0 yields the invitation record page and position 1 the invited record page.
            switch (position){
                case invitationTabIndex:
                    currentFragment = MultiLinkRecordFragment.newInstance(invitationTabIndex);
                    break;
                case invitedTabIndex:
                    currentFragment = MultiLinkRecordFragment.newInstance(invitedTabIndex);
                    break;
            }
            return currentFragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
