/*
 * Feeds the home ViewPager a fixed first page, the HomeFragment built once in the constructor,
 * followed by one HomeTabFragment for each tab passed to setTabs. setTabs replaces tabs and
 * fragments together. As a result, position 0 maps to the home page and position n to tab n-1 in
 * getPageTitle and getRoomType2. getItemPosition lets the pager discard pages whose fragment was
 * dropped by the last setTabs.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.duowan.Nimo.TopTabView;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.ui.activity.HomeFragment;
import com.dallevex.nimo.homepage.ui.activity.HomeTabFragment;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页TabViewPagerAdapter
 */
public class HomePageViewPagerAdapter extends FragmentStatePagerAdapter {

    private HomeFragment homeFragment;

    /**
     * Index 0 always holds homeFragment, and the remaining entries line up with tabs, one fragment
     * per tab.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<TopTabView> tabs = new ArrayList<>();

    private String pageSource;

    public HomePageViewPagerAdapter(FragmentManager fm, String pageSource) {

        super(fm);
        this.pageSource = pageSource;
        homeFragment = HomeFragment.newInstance(pageSource);
        fragments.add(homeFragment);
    }


    public List<TopTabView> getTabs() {
        return tabs;
    }

    public void setTabs(List<TopTabView> tabs) {
        // The tabs are copied into the adapter's own list, so later changes to the caller's list
        // do not shift positions.
        this.tabs.clear();
        this.tabs.addAll(tabs);
        fragments.clear();
        fragments.add(homeFragment);
        for (TopTabView tabView : this.tabs) {
            // New fragments are created on every call, even for tabs that were already present, so
            // old tab pages are replaced rather than reused.
            HomeTabFragment homeTabFragment = HomeTabFragment.newInstance(tabView, pageSource);
            fragments.add(homeTabFragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return ResourceUtils.getString(R.string.home_new_recommend);
        } else if (position - 1 < tabs.size()) {
            return tabs.get(position - 1).getGameName();
        }
        return "";
    }

    public int getRoomType2(int position) {
        if (position == 0) {
            // The home page and positions beyond the tabs both report room type 0.
            return 0;
        } else if (position - 1 < tabs.size()) {
            return tabs.get(position - 1).getRoomType();
        }
        return 0;
    }

    // tab数据的数量可能会动态变化, 需要重写此方法, 否则会出现缓存
    @Override
    public int getItemPosition(@NotNull Object object) {
        if (fragments.contains(object)) {
            // Fragments still in the list get the default answer, POSITION_UNCHANGED, so the pager
            // keeps them.
            return super.getItemPosition(object);
        }

        return POSITION_NONE;
    }
}
