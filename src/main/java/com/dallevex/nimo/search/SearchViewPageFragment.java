/*
 * Hosts the search results as a tab strip over a view pager whose pages come from
 * SearchResultAdapter. Scrolling restyles the tab titles. Selecting a page reports the shown tab
 * and stores its index in SearchManager. SearchEvent messages that name a result fragment switch
 * the pager to that fragment's page. The container shows no results itself, so its search-view
 * callbacks do nothing.
 */
package com.dallevex.nimo.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.SearchEvent;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.adapter.SearchResultAdapter;
import com.dallevex.nimo.search.presenter.ContentPresenter;
import com.dallevex.nimo.search.reporter.SearchRecommendReporter;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchViewPageFragment extends SearchBaseFragment {
    public static String TAG = "SearchViewPageFragment";

    @BindView(R.id.tabs)
    NiMoPagerSlidingTabStrip tabStrip;

    @BindView(R.id.viewpage_comtent)
    NiMoViewPager viewPager;

    long normalTextSize;
    long selectedTextSize;


    public static SearchViewPageFragment newInstance() {
        SearchViewPageFragment instance = new SearchViewPageFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_fragment;
    }


    @Override
    protected void initViews() {
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getCompatFragmentManager(), getContext());
        viewPager.setAdapter(searchResultAdapter);

        tabStrip.setViewPager(viewPager);
        // A limit of 4 keeps four pages on each side of the current one, so with five pages, as
        // the title loop assumes, none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(4);

        // getTextSize reports pixels, so both sizes are kept in pixels for comparison with it; 14
        // and 16 are the same values setTextSize uses below.
        normalTextSize = DensityUtil.dip2px(CommonApplication.getContext(), 14.0F);
        selectedTextSize = DensityUtil.dip2px(CommonApplication.getContext(), 16.0F);

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports a zero offset once a page sits fully in place, so the
                // titles change only after scrolling settles, not on every frame.
                if (position >= 0 && positionOffset == 0 && positionOffsetPixels == 0) {

                    // Once scrolling has settled, enlarge the current tab title and shrink the others
                    for (int i = 0; i < 5; i++) {
                        View textView = tabStrip.getTabView(i);
                        if (textView instanceof FrameLayout) {
                            TextView titleTextView = (TextView) ((FrameLayout) textView).getChildAt(0);
                            if (i == position) {
                                titleTextView.setTextSize(16);
                                titleTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_level1));
                            } else if (titleTextView.getTextSize() != normalTextSize) {
                                titleTextView.setTextSize(14);
                                titleTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_level3));
                            }
                        }

                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is reported twice and stored in SearchManager, which
                // SearchUserFragment also sets to 1 when it resumes while visible.
                SearchRecommendReporter.INSTANCE.reportSearchNoResult(position);
                SearchDataReporter.reportResultShowByPosition(position);

                SearchManager.getInstance().setSelectedIndex(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void loadData() {
        // Loading is delegated to the base class's onFirstInvisible; this fragment fetches nothing
        // itself.
        super.onFirstInvisible();
    }

    @Override
    public void showAllContent(AllContentBean value, boolean isAll) {
    }


    @Override
    public void showToast(String value) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent event) {
        if (event == null) {
            return;
        }
        // The payload must be a non-null String naming a fragment: user goes to page 1, games to
        // 2, room to 3 and video to 4, with smooth scrolling. Any other name keeps the current
        // page, and index 0 is never chosen here.
        String data = (String) event.getData();
        if (data.equals(SearchUserFragment.TAG)) {
            viewPager.setCurrentItem(1, true);
        } else if (data.equals("SearchGamesFragment")) {
            viewPager.setCurrentItem(2, true);
        } else if (data.equals("SearchRoomFragment")) {
            viewPager.setCurrentItem(3, true);
        }else if (data.equals(SearchVideoFragment.TAG)) {
            viewPager.setCurrentItem(4, true);
        }

    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void loadSearchResults(String query) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onRefreshComplete() {


    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
