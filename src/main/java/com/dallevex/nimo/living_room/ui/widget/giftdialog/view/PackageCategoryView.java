/*
 * Shows gift-package pages in a ViewPager, with a row of page-indicator dots under it. The
 * four-argument constructor inflates the layout, attaches a PackageAdapter and registers the page
 * listener. setDataList then sets pageCount, rebuilds the dots and hands the SparseArray to the
 * adapter, which turns each entry into a PackageGridView bound to the shared PackageViewModel. On
 * each page switch the dots follow the new position, the attached grids are refreshed so their
 * selection state is redrawn, and a tracking event records the page number.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class PackageCategoryView extends FrameLayout {

    private PackageAdapter pageAdapter;
    private ViewPager viewPager;
    private LinearLayout dotContainer;

    private int pageCount;

    /**
     * One gift list per page, read by the adapter. instantiateItem looks a page up by a key equal
     * to its position while getCount uses size(), so the keys need to run from 0 to size-1; a
     * missing key yields a null list.
     */
    private SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> pageGiftData;
    private View rootView;
    private boolean isSpecial;
    private Context context;
    private int style;
    private PackageViewModel viewModel;

    public PackageCategoryView(Context context, boolean isSpecial, int style, PackageViewModel viewModel) {
        super(context);
        this.context = context;
        this.isSpecial = isSpecial;
        this.style = style;
        this.viewModel = viewModel;
        // initViews must run first, because addPageListener attaches to the viewPager it creates.
        initViews();
        addPageListener();
    }

    /**
     * These two constructors only call the superclass, so no pager, adapter or listener is set up
     * on these paths.
     */
    public PackageCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                // Redraws the grids the pager holds, so a gift selected on another page is shown
                // in its current state.
                pageAdapter.refreshGrids();
                HashMap<String, String> packageTrackModel = new HashMap<>();
                // ViewPager positions start at 0, so the first page is reported as "1".
                packageTrackModel.put("page_number", String.valueOf(position + 1));
                DataTrackerManager.getInstance().onEvent("giftshop_package_screenswitch", packageTrackModel);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        viewPager = rootView.findViewById(R.id.view_pager);
        pageAdapter = new PackageAdapter();
        viewPager.setAdapter(pageAdapter);
        dotContainer = rootView.findViewById(R.id.ll_dot_container);
        // Lets child views draw outside this view's bounds.
        this.setClipChildren(false);
    }

    private void createDots() {
        int size = DensityUtil.dip2px(getContext(), 5);
        int rightMargin = DensityUtil.dip2px(getContext(), 6);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        // Every dot shares this one LayoutParams: a 5dp square with 6dp on its left side.
        layoutParams.leftMargin = rightMargin;

        // Clears the old dots so repeated setDataList calls don't add to them.
        if (dotContainer.getChildCount() > 0) {
            dotContainer.removeAllViews();
        }

        // Zero or one page shows no dots, but INVISIBLE keeps the row's space. Only the first dot
        // starts enabled.
        if (pageCount > 1) {
            dotContainer.setVisibility(VISIBLE);
            for (int i = 0; i < pageCount; i++) {
                TextView dot = new TextView(getContext());
                dot.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_purple_dialog_dot);
                dot.setEnabled(i == 0);
                dot.setLayoutParams(layoutParams);
                dotContainer.addView(dot);
            }
        } else {
            dotContainer.setVisibility(INVISIBLE);
        }
    }

    private void updateDots(int curPosition) {
        // Hidden dots need no update, and there may be no children to index.
        if (dotContainer.getVisibility() != VISIBLE) {
            return;
        }

        for (int i = 0, len = dotContainer.getChildCount(); i < len; i++) {
            dotContainer.getChildAt(i).setEnabled(i == curPosition);
        }

        dotContainer.invalidate();
    }

    public void setDataList(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> list) {
        pageCount = list.size();
        createDots();
        // createDots always enables dot 0, so this syncs the dots to the pager's real page. For
        // example, if the pager is on item 2 of 4, the third dot is enabled.
        updateDots(viewPager.getCurrentItem());
        pageAdapter.setData(list);
    }

    private class PackageAdapter extends PagerAdapter {

        private void setData(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> list) {
            pageGiftData = list;
            // Together with POSITION_NONE in getItemPosition, this makes the pager rebuild every
            // page from the new list.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (pageGiftData != null) {
                return pageGiftData.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The root of this layout must be a PackageGridView, or the cast fails.
            PackageGridView gridView = (PackageGridView) LayoutInflater.from(getContext()).inflate(R.layout.gift_package_dailog_grid_view_layout, container, false);
            gridView.bind(PackageCategoryView.this,viewModel, pageGiftData.get(position), isSpecial, style);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing page as stale, so the pager destroys and re-instantiates each
            // page after notifyDataSetChanged instead of keeping grids bound to old lists.
            return POSITION_NONE;
        }

        public void refreshGrids() {
            // Only the pages the ViewPager currently holds as children are refreshed; pages
            // created later bind fresh data anyway.
            for (int i = 0, viewCount = viewPager.getChildCount(); i < viewCount; i++) {
                ViewGroup childAt = (ViewGroup) viewPager.getChildAt(i);
                if (childAt instanceof PackageGridView) {
                    ((PackageGridView) childAt).refresh();
                }
            }
        }
    }
}
