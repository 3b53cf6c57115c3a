/*
 * Supplies the two pages of a user profile pager and the custom tab views shown above them. Both
 * fragments are built once in the constructor and kept in an array, so getItem hands back the same
 * instances instead of creating them on demand. The tab strip asks getTabView for each tab's view
 * and getTabWeight for its share of the width.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.usersystem.fragment.UserPageDecsFragment;
import com.dallevex.nimo.usersystem.fragment.UserPageGameFragment;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class UserPageTabAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    /**
     * Titles are resolved once, when the adapter is created; index 0 labels the first fragment and
     * index 1 the second, matching the fragments array.
     */
    private String [] tabTitles = new String[]{ResourceUtils.getString(R.string.streamer_profile_description),ResourceUtils.getString(R.string.streamer_profile_video)};

    private Context context;

    private Fragment [] fragments;

    private final String userId;

    public UserPageTabAdapter(FragmentManager fm, Context context, String userId) {
        super(fm);
        this.context = context;
        this.userId = userId;
        fragments = new Fragment[2];
        fragments[0] = new UserPageDecsFragment();
        // Only the second page receives the user ID; the first page is created without arguments.
        fragments[1] = UserPageGameFragment.newInstance(this.userId);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the title array yields an empty title instead of an exception.
        return tabTitles.length > position ? tabTitles[position] : "";
    }

    @Override
    public View getTabView(final int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_user_page, null);
        TextView textView = ButterKnife.findById(tabView, R.id.txt_tab_name);
        textView.setText(tabTitles[position]);
        // The first tab takes the left selector, or the right one in a right-to-left layout, so
        // the outer edges of the pair follow the reading direction.
        if (position == 0) {
            textView.setBackgroundResource(CommonUtil.isLayoutRTL() ? R.drawable.bg_user_page_right_tab_selector : R.drawable.bg_user_page_left_tab_selector);
        } else {
            textView.setBackgroundResource(CommonUtil.isLayoutRTL() ? R.drawable.bg_user_page_left_tab_selector : R.drawable.bg_user_page_right_tab_selector);
        }
        return tabView;
    }

    @Override
    public float getTabWeight(int position) {
        // Equal weights split the strip evenly between the two tabs.
        return 1;
    }

    @Override
    public int getCount() {
        // Must stay equal to the sizes of fragments and tabTitles, since getItem and getTabView
        // index them without bounds checks.
        return 2;
    }
}
