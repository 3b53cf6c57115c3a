/*
 * Supplies the four pages of the home screen in a fixed order: home page, discovery, follow list
 * and mine. The home and follow list pages receive the tab parameter.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallevex.nimo.discovery.view.activity.DiscoveryFragment;
import com.dallevex.nimo.homepage.ui.activity.HomePageFragment;
import com.dallevex.nimo.usersystem.activity.MineFragment;
import com.dallevex.nimo.usersystem.fragment.FollowListFragment;

public class HomeViewPageAdapter extends FragmentPagerAdapter {
   private String tabParam;
    public HomeViewPageAdapter(FragmentManager fm,String tabParam) {
        super(fm);
        this.tabParam = tabParam;
    }

    @Override
    public Fragment getItem(int i) {
        // Any index outside 0 to 3 also yields a new mine page; getCount keeps the pager to these
        // four.
        switch (i){
            case 0:
                return HomePageFragment.newInstance(tabParam);
            case 1:
                return DiscoveryFragment.newInstance();
            case 2:
                return FollowListFragment.newInstance(tabParam);
            case 3:
                return MineFragment.newInstance();
        }
        return MineFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
