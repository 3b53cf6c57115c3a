/*
 * Pages bag gifts in a ViewPager, one page per entry of a SparseArray of gift lists; each page is
 * a PackageGridView bound to its list, with a row of dots marking the current page. setup() must
 * run before setSparseList() or refreshPage(), because it inflates the pager, adapter and dot
 * container. setSparseList() rebuilds the dots and makes the adapter recreate every page. Two page
 * listeners run on each page change: one reports the 1-based page number to tracking, the other
 * moves the enabled dot.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.gift.bean.PackageBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class PackageCategoryView extends FrameLayout {
    /**
     * The adapter reads groups with get(position), which looks up by key, not index. Pages line up
     * only when the keys run from 0 to size − 1; a missing key hands the grid a null list.
     */
    private SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> packageGroups;
    private PackageAdapter adapter;
    private LinearLayout dotContainer;
    private View pagerContainer;
    private ViewPager viewPager;
    private int pageCount;
    private boolean isFullScreen;
    private int businessType;

    public PackageCategoryView(@NonNull Context context) {
        super(context);
    }

    public PackageCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates and attaches another copy of the layout and adds listeners again, so call
     * it once per view.
     */
    public void setup(boolean isFullScreen, int businessType) {
        this.isFullScreen = isFullScreen;
        this.businessType = businessType;
        initViews();
        addPageListener();
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new PageChangedListener());
    }

    private void initViews() {
        pagerContainer = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        viewPager = pagerContainer.findViewById(R.id.view_pager);
        // Keeping up to two pages alive on each side of the current one sets how many pages
        // refreshGrids() finds among the pager's children.
        viewPager.setOffscreenPageLimit(2);
        adapter = new PackageAdapter();
        viewPager.setAdapter(adapter);
        dotContainer = pagerContainer.findViewById(R.id.ll_dot_container);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                HashMap<String, String> screenSwitch = new HashMap<>();
                // Pages are reported 1-based; selecting the second page sends "2".
                screenSwitch.put("page_number", String.valueOf(position + 1));
                DataTrackerManager.getInstance().onEvent("giftshop_package_screenswitch", screenSwitch);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * Dots are 5 dp squares with a 6 dp left margin, and all of them share one LayoutParams. Only
     * the first starts enabled. A single page leaves the container INVISIBLE, so its space stays
     * reserved.
     */
    private void buildDots() {
        int dotSize = DensityUtil.dip2px(getContext(), 5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6);
        if (dotContainer.getChildCount() > 0) {
            dotContainer.removeAllViews();
        }

        if (pageCount > 1) {
            dotContainer.setVisibility(VISIBLE);
            for (int i = 0; i < pageCount; i++) {
                TextView dot = new TextView(getContext());
                dot.setBackgroundResource(R.drawable.bg_gift_dialog_dot);
                dot.setEnabled(i == 0);
                dot.setLayoutParams(layoutParams);
                dotContainer.addView(dot);
            }
        } else {
            dotContainer.setVisibility(INVISIBLE);
        }
    }

    private void updateDots(int position) {
        // A hidden container, meaning one page or none, skips the update; a position past the last
        // dot just leaves every dot disabled.
        if (dotContainer.getVisibility() != VISIBLE) {
            return;
        }
        int dotCount = dotContainer.getChildCount();
        for (int i = 0; i < dotCount; i++) {
            TextView dot = (TextView) dotContainer.getChildAt(i);
            dot.setEnabled(i == position);
        }
        dotContainer.invalidate();
    }

    /**
     * packageGroups must be non-null, since size() is called on it at once. The dots are rebuilt
     * and synced to the current page before the adapter refresh rebinds every page to the new
     * lists.
     */
    public void setSparseList(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> packageGroups) {
        this.packageGroups = packageGroups;
        this.pageCount = this.packageGroups.size();
        buildDots();
        updateDots(viewPager.getCurrentItem());
        adapter.refresh();
    }

    /**
     * Only the dots are re-synced; the grids are not rebound.
     */
    public void refreshPage() {
        updateDots(viewPager.getCurrentItem());
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged() destroys and recreates
     * every live page, rebinding each grid to the current lists.
     */
    private class PackageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflated page layout's first child must be a PackageGridView, or the cast fails.
            FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.gift_package_dailog_grid_view_layout, container, false);
            PackageGridView gridView = (PackageGridView) layout.getChildAt(0);
            gridView.bind(PackageCategoryView.this, packageGroups.get(position), isFullScreen, businessType);
            container.addView(layout);
            return layout;
        }

        /**
         * Walks the pager's current child views, which are only the pages kept alive and are not
         * in page order, and refreshes each grid without rebinding its list.
         */
        public void refreshGrids() {
            int pageCount = viewPager.getChildCount();
            for (int i = 0; i < pageCount; i++) {
                PackageGridView gridView = (PackageGridView) ((ViewGroup) viewPager.getChildAt(i)).getChildAt(0);
                gridView.refresh();
            }
        }

        @Override
        public int getCount() {
            return packageGroups != null ? packageGroups.size() : 0;
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
