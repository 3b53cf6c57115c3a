/*
 * Shows one gift category as swipeable pages in a ViewPager, one GiftGridView per page, with a row
 * of dots below that marks the current page. Page data comes from the category's gifts for the
 * showSendable flag, cloned and copied into the adapter; setData replaces that data and rebuilds
 * pages and dots. Swiping updates currentPage, the dots and every live grid, and sends tracking
 * events. While attached, the view listens to GiftSelected and refreshes the current page when the
 * PK state differs from showSendable; setGiftId jumps to the page holding a given gift and selects
 * it.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftCategory;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 用于在同一个礼物分类页面中分页显示礼物列表
 */
public class GiftCategoryView extends FrameLayout {

    /**
     * 礼物展示数据适配器
     */
    private class GifAdapter extends PagerAdapter {

        /**
         * Page lists keyed by page index; positions are read as keys, so a page is found only when
         * its key equals its position.
         */
        private SparseArray<List<GiftItem>> pageData = new SparseArray<>();
        /**
         * Grids the ViewPager currently holds, by position, kept in step by instantiateItem and
         * destroyItem so refreshPage can reach a single page directly.
         */
        private SparseArray<GiftGridView> grids = new SparseArray<>();

        public GifAdapter() {
        }

        /**
         * 刷新礼物页面所有页面
         */
        public void refreshGifts() {
            // Walks only the pages the ViewPager has instantiated, not every page of the category.
            int childCount = viewPager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewGroup childView = (ViewGroup) viewPager.getChildAt(i);
                if (childView instanceof GiftGridView) {
                    ((GiftGridView) childView).refreshAdapter();
                }
            }
        }

        /**
         * 刷新指定页面
         * @param index 指定页面
         */
        public void refreshPage(int index) {
            // Only a page the ViewPager currently holds, one near the current page, is refreshed.
            if (grids.get(index) != null) {
                ViewGroup childView = grids.get(index);
                if (childView instanceof GiftGridView) {
                    ((GiftGridView) childView).refreshAdapter();
                }
            }
        }

        @Override
        public int getCount() {
            if (pageData != null) {
                return pageData.size();
            }
            return 0;
        }

        /**
         * 返回当前页面的数据
         * @return 页面礼物信息
         */
        public SparseArray<List<GiftItem>> getPageData() {
            return pageData;
        }

        /**
         * 获取当前页面对应的礼物数据
         * @param position 页面对应下标
         * @return 该页面的礼物数据
         */
        public List<GiftItem> getPageItems(int position) {
            // Returns null for a position at or past the page count, such as position 3 with 3
            // pages; within range the position is used as the key.
            if (pageData != null && pageData.size() >= position + 1) {
                return pageData.get(position);
            } else {
                return null;
            }
        }

        /**
         * 更新页面数据
         * @param pageData 页面数据
         */
        public void setPageData(SparseArray<List<GiftItem>> pageData) {
            // Entries are copied into the adapter's own array, so later changes to the caller's
            // array don't alter the page count, though the gift lists themselves are shared. Null
            // or empty input leaves zero pages.
            this.pageData.clear();
            if (pageData != null && pageData.size() > 0) {
                for (int i = 0; i < pageData.size(); i++) {
                    int key = pageData.keyAt(i);
                    List<GiftItem> value = pageData.valueAt(i);
                    this.pageData.put(key, value);
                }
            }
        }


        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
            // instantiateItem returns the grid view itself as the page key, so comparing identity
            // is enough.
            return view == o;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            List<GiftItem> gifts = getPageItems(position);
            // attachToRoot is false because the grid is added to the container below; each call
            // inflates a fresh grid.
            GiftGridView gridView = (GiftGridView) LayoutInflater.from(context).inflate(R.layout.gift_dialog_grid_view_layout, container, false);
            if (gifts != null) {
                gridView.bindGifts(gifts, showSendable, sourceType);
            } else {
                // A missing page binds an empty list so the grid never receives null.
                gridView.bindGifts(new ArrayList<>(), showSendable, sourceType);
            }
            container.addView(gridView);
            // Recorded for refreshPage; destroyItem removes the entry when the pager drops the
            // page.
            grids.put(position, gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            container.removeView((View) object);
            grids.remove(position);
        }
    }

    /**
     * 页面切换监听
     */
    private class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // currentPage must follow the pager so that refreshes triggered by a gift selection
            // reach the visible page.
            currentPage = position;
            selectDot(position);
            // Refreshes every held grid, not just the newly selected page.
            adapter.refreshGifts();
            HashMap<String, String> params = new HashMap<>();
            // Page numbers are reported 1-based, so position 0 is sent as "1".
            params.put("page_number", String.valueOf(position + 1));
            // Source type 2 also sends a second event; the general event below is sent for every
            // source.
            if (sourceType == 2) {
                DataTrackerManager.getInstance().onEvent("show_giftshop_screenswitch", params);
            }
            DataTrackerManager.getInstance().onEvent("giftshop_screenswitch", params);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    private Context context;
    private View rootView;
    /**
     * 礼物分页控件
     */
    private ViewPager viewPager;
    /**
     * 分页控件下方标识点
     */
    private LinearLayout dotContainer;
    /**
     * 当前页面下标
     */
    private int currentPage;
    private GifAdapter adapter;
    /**
     * 是否展示可赠送的礼物
     */
    private boolean showSendable;
    /**
     * 礼物来源
     */
    private int sourceType;
    private Disposable selectedDisposable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already subscribes through bindCategory, so a new subscription is made
        // only after a detach has disposed the previous one.
        if (selectedDisposable == null || selectedDisposable.isDisposed()) {
            subscribeGiftSelected();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (selectedDisposable != null) {
            // Stops listening to selections while off-screen; onAttachedToWindow subscribes again.
            selectedDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public GiftCategoryView(@NonNull Context context, GiftCategory category, boolean showSendable,int sourceType) {
        super(context);
        this.context = context;
        // showSendable and sourceType must be set before bindCategory, which reads showSendable to
        // pick the gifts and hands both values to each grid.
        this.showSendable = showSendable;
        this.sourceType = sourceType;
        bindCategory(category);
        // Needs viewPager, which bindCategory creates, so these two calls must stay in this order.
        addPageListener();
    }


    /**
     * 设置页面切换监听
     */
    private void addPageListener() {
        viewPager.addOnPageChangeListener(new PageChangedListener());
    }

    /**
     * 与view相关联
     * @param category 礼物分类
     */
    private void bindCategory(GiftCategory category) {
        // SparseArray.clone is shallow: only the key/value table is copied, and the page lists
        // stay shared with the category.
        SparseArray<List<GiftItem>> pageData = category.getGifts(showSendable).clone();
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the lookups below search this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        viewPager = rootView.findViewById(R.id.view_pager);
        adapter = new GifAdapter();
        adapter.setPageData(pageData);//view layout 对应数据
        viewPager.setAdapter(adapter);//view layout  总数据处理配
        dotContainer = rootView.findViewById(R.id.ll_dot_container);
        setClipChildren(false);//子view可以超过父view边界绘制
        // Dots are built from the same cloned data the adapter received, so the dot count equals
        // the page count.
        updateDots(pageData);

        subscribeGiftSelected();
    }

    private void subscribeGiftSelected() {
        selectedDisposable = GiftSelected.getInstance().getSelectedObservable().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onGiftSelected((GiftItem)o);
            }
            // Refreshes only the current page, and only when the PK state property differs from
            // showSendable; the emitted gift itself is not inspected.
            public void onGiftSelected(GiftItem giftItem) throws Exception {
                if(adapter != null){
                    Boolean pkState = (Boolean) LivingRoomManager.getInstance().getPkStateProperty().getPropertiesValue();
                    if(pkState != showSendable){
                        adapter.refreshPage(currentPage);
                    }
                }
            }
        });
    }

    /**
     * 添加分页标识点，并初始化第一个，用于标识第一页
     * @param pageData 分页的数据
     */
    private void updateDots(SparseArray<List<GiftItem>> pageData) {
        if(dotContainer == null){
            return;
        }

        // Dots appear only for two or more pages, and one page or none hides the row with
        // INVISIBLE, which keeps its layout space. Dots are appended without clearing, so a caller
        // replacing data must empty dotContainer first, as setData does.
        if(pageData != null && pageData.size() > 1) {
            dotContainer.setVisibility(VISIBLE);
            // Dots are 5 dp squares spaced by a 6 dp left margin, converted to pixels for the
            // current screen density.
            int dotSize = DensityUtil.dip2px(getContext(), 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = DensityUtil.dip2px(getContext(), 6);
            for (int i = 0; i < pageData.size(); i++) {
                TextView dot = new TextView(getContext());
                dot.setBackgroundResource(R.drawable.bg_gift_dialog_dot);
                // Only the dot at index 0 starts enabled; selectDot moves the enabled state when
                // the page changes.
                dot.setEnabled(i == 0); // set first as default selected
                dot.setLayoutParams(params);
                dotContainer.addView(dot);
            }
        }else{
            dotContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * 选定分页指示点位置，并刷新界面
     * @param index 选中的页面下标
     */
    private void selectDot(int index) {
        // A hidden row means at most one page, so there is no dot to move.
        if(dotContainer.getVisibility() != VISIBLE){
            return;
        }

        final int count = dotContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView dot = (TextView) dotContainer.getChildAt(i);
            // Exactly one dot, the one at index, ends up enabled; an index past the last dot
            // enables none.
            dot.setEnabled(i == index ? true : false);
        }
    }

    /**
     * 将新的礼物数据设置进来，需要更新分页显示和分页指示点
     */
    public void setData(GiftCategory category){
        if(adapter != null){
            if(dotContainer != null){
                dotContainer.removeAllViews();
            }

            if(viewPager != null){
                // Detaching the adapter before swapping data makes the pager drop all its pages,
                // and reattaching rebuilds them with the new count.
                viewPager.setAdapter(null);
            }

            // Same source and cloning as bindCategory, so showSendable still picks the gift set.
            SparseArray<List<GiftItem>> pageData = category.getGifts(showSendable).clone();
            updateDots(pageData);
            adapter.setPageData(pageData);

            if(viewPager != null){
                viewPager.setAdapter(adapter);
                // currentPage is reset to 0 along with the rebuilt pages.
                currentPage = 0;
            }
        }
    }

    /**
     * 设置选中的礼物id
     * 1. 遍历所有页面
     * 2. 根据分页后的数据寻找匹配的礼物，来定位当前页面
     * 3. 如果找到了指定的礼物，返回对应的页面下标，并切换到对应页面
     */
    public void setGiftId(int giftId) {
        // Each guard returns silently: no pages, a non-positive id, a gift unknown to
        // GiftDataListManager, a gift on no page, or a page beyond the adapter's count.
        if(adapter == null || adapter.getPageData() == null || adapter.getPageData().size() <= 0 || viewPager == null){
            return;
        }
        if(giftId <= 0){
            return;
        }
        GiftItem item = GiftDataListManager.getInstance().getGiftById(giftId);
        if(item == null){
            return;
        }

        int page = findPageOfGift(giftId, adapter.getPageData());

        if(page<0){
            return;
        }

        if(adapter.getCount() < page + 1) {
            return;
        }

        // The selection is published together with sourceType before the jump and the refresh
        // below.
        GiftSelected.getInstance().setSelectedGift(item, sourceType);
        // false jumps straight to the page without a scrolling animation.
        viewPager.setCurrentItem(page, false);
        // Refreshes every held grid after the jump.
        adapter.refreshGifts();
    }

    /**
     * 遍历页面寻找匹配的礼物id
     * @param giftId 要寻找的礼物id
     * @param pageData 分页后的礼物数据
     * @return 礼物所在页面的下标，找不到时返回-1
     */
    private int findPageOfGift(int giftId, SparseArray<List<GiftItem>> pageData) {
        // Scans pages in key order and items in list order, and returns the key, not the array
        // index, of the first page holding the id; for example an id third on page 1 returns 1.
        if (pageData.size() > 0) {
            for(int i = 0; i < pageData.size(); i++) {
                int key = pageData.keyAt(i);
                List<GiftItem> page = pageData.get(key);
                if (page != null && page.size() > 0) {
                    for (int j = 0; j < page.size(); j++) {
                        GiftItem item = page.get(j);
                        if (item.getIGiftId() == giftId) {
                            return key;
                        }
                    }
                }
            }
        }
        // -1 means not found, and setGiftId treats any negative value as a no-op.
        return -1;
    }
}
