/*
 * Supplies five fixed home pages to a FragmentPagerAdapter. Each page is built as a FragmentStub
 * from the class path at its index in pageClasses, and pageKeys gives the preload key for the same
 * index. While hidden is true getCount reports no pages; unhide clears it and notifies the pager
 * so the pages are created. getItemPosition always returns POSITION_NONE, so each notify makes the
 * pager re-evaluate every page.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.flutter.FollowFlutterFragmentStub;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.splashswitch.anr.FragmentStubCommitSwitch;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeViewPageAdapter extends FragmentPagerAdapter {
    private FragmentStub discoveryStub;
    private final ArrayList<String> pageClasses = new ArrayList<>(
            Arrays.asList(
                    "com.dallevex.nimo.home.ui.HomePageFragment",
                    "com.dallevex.nimo.room_list.ui.DiscoveryFragment",
                    "com.dallevex.nimo.follow.ui.FollowFragment",
                    "com.dallevex.nimo.im.ui.fragment.MessageCenterFragment",
                    "com.dallevex.nimo.mine.ui.MineFragment"));
    /**
     * Parallel to pageClasses; null means that page has no preload key.
     */
    private final ArrayList<String> pageKeys = new ArrayList<>(
            Arrays.asList(
                    null,
                    null,
                    "follow_list",
                    null,
                    "mine_data"));
    /**
     * Read once when the adapter is built; true only for a switch value of 1, and passed to the
     * preloaded stubs.
     */
    private final boolean useCommitNow = (((FragmentStubCommitSwitch) SplashSwitcher.instance.getConfig(FragmentStubCommitSwitch.class)).getValue().intValue() == 1);
    private final String fromSource;
    private boolean hidden;

    public HomeViewPageAdapter(FragmentManager fm, String fromSource, boolean hidden) {
        super(fm);
        this.fromSource = fromSource;
        this.hidden = hidden;
    }

    public FragmentStub getDiscoveryStub() {
        return discoveryStub;
    }

    @Override
    public int getCount() {
        return hidden ? 0 : pageClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        String fragmentPath = pageClasses.get(position);
        Bundle bundle = new Bundle();
        if (fromSource != null) {
            bundle.putString("from", fromSource);
        }
        // When the Flutter follow page test is on, the follow slot gets a different stub type with
        // its own arguments.
        if (fragmentPath.equals("com.dallevex.nimo.follow.ui.FollowFragment") && ABTestManager.getInstance().isHomeFollowFlutterPageEnabled()) {
            return FollowFlutterFragmentStub.newInstance(fragmentPath, bundle, "FollowFlutterFragmentStub", null, false);
        }
        return FragmentStub.createPreloaded(fragmentPath, bundle, pageKeys.get(position), useCommitNow);
    }

    public int getPageCount() {
        return pageClasses.size();
    }

    /**
     * Returns 0, the first page, for an empty or unknown path; the follow page path gives 2.
     */
    public int indexOfPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return 0;
        }
        for (int i = 0; i < pageClasses.size(); i++) {
            if (page.equals(pageClasses.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Object fragment = super.instantiateItem(container, position);
        // Records the discovery page's stub, whether the base class built it fresh or reused the
        // one already in the FragmentManager.
        if (pageClasses.get(position).equals("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
            discoveryStub = (FragmentStub) fragment;
        }
        return fragment;
    }

    public int findPageIndex(String page) {
        if (TextUtils.isEmpty(page)) {
            // 默认跳转到首页
            return 0;
        }
        // Same result as indexOfPage: the page's index, or 0 for an empty or unknown path.
        if (pageClasses.contains(page)) {
            return pageClasses.indexOf(page);
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void unhide() {
        if (hidden) {
            hidden = false;
            notifyDataSetChanged();
        }
    }
}
