package com.dallevex.nimo.follow.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.follow.ui.adapter.FollowViewPagerAdapter;
import com.dallevex.nimo.libpayment.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The follow tab of the home screen. Its pages are the followed posts (FollowVideoFragment) and
 * the followed anchors (FollowListFragment); the posts tab carries a badge that the posts page
 * reads and clears.
 */
public class FollowFragment extends BaseFragment {

    public View postBadgeView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_tabs;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FollowViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The posts page comes first; its tab shows the title beside the badge.
        TabLayout.Tab postTab = tabLayout.getTabAt(0);
        if (postTab != null) {
            postTab.setCustomView(R.layout.follow_post_tab_item);
            postBadgeView = postTab.getCustomView().findViewById(R.id.iv_notify);
        }
    }

    public void clearPostBadge() {
        if (postBadgeView != null) {
            postBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onEventComing(EventCenter event) {

    }
}
