/*
 * Shows one gift category as swipeable pages of GiftGridView grids, with indicator dots beneath
 * them. The pages come from the category's page array for the current orientation, keyed by page
 * index. GifAdapter copies them and caches each instantiated grid by position. While attached, the
 * view listens for selected-gift changes and refreshes the current grid. A page change moves the
 * dot, marks new gifts through NewGiftIconHelper, refreshes the visible grids and sends tracking
 * events. setGiftId jumps to the page that holds a gift and selects it.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.utils.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftCategoryView extends FrameLayout {

    private ViewPager viewPager;
    private View itemView;
    private GifAdapter adapter;
    /**
     * Set by onPageSelected and reset to 0 by setData; it tells refreshGrid and refresh which page
     * to act on.
     */
    private int currentPage;
    private LinearLayout dotContainer;
    private boolean isPortrait;
    private Context context;
    private int source;
    /**
     * Disposed on detach and recreated on the next attach.
     */
    private Disposable selectedDisposable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already subscribed through setupView, so this check prevents a
        // second subscription on the first attach.
        if (selectedDisposable == null || selectedDisposable.isDisposed()) {
            subscribeGiftSelected();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (selectedDisposable != null) {
            selectedDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * source is passed on to every grid and to GiftSelected.selectGift, and it decides which
     * tracking events a page change sends.
     */
    public GiftCategoryView(Context context, GiftCategory category, boolean isPortrait, int source) {
        super(context);
        this.context = context;
        this.isPortrait = isPortrait;
        this.source = source;
        setupView(category);
        addPageListener();
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new PageChangedListener());
    }

    private void setupView(GiftCategory category) {
        // clone copies the array, so later changes to the category's array do not shift these
        // pages; the lists inside are shared.
        SparseArray<List<GiftItem>> pages = category.getSparseArray(isPortrait).clone();
        // With a root and attachToRoot set to true, inflate returns the root, so itemView is this
        // view itself.
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        viewPager = itemView.findViewById(R.id.view_pager);

        adapter = new GifAdapter();
        adapter.setPages(pages);
        viewPager.setAdapter(adapter);

        dotContainer = itemView.findViewById(R.id.ll_dot_container);
        setClipChildren(false);
        // Dots are built from the same copy that the adapter received, so their count matches the
        // page count.
        updateDots(pages);
        subscribeGiftSelected();
    }

    private void subscribeGiftSelected() {
        // When the selected gift changes while the screen orientation differs from this view's,
        // only the grid of page currentPage is refreshed.
        selectedDisposable = GiftSelected.getInstance().getSelectedGiftProperty().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onGiftSelected((GiftItem) o);
            }
            public void onGiftSelected(GiftItem gift) throws Exception {
                if (null != adapter) {
                    if (((boolean) LivingRoomManager.getInstance().getScreenOrientationProperty().getPropertiesValue()) != isPortrait) {
                        adapter.refreshGrid(currentPage);
                    }
                }
            }
        });
    }

    private void updateDots(SparseArray<List<GiftItem>> pages) {
        if(dotContainer == null) {
            return;
        }
        // With one page or none, the dots are hidden but keep their space.
        if(pages == null || pages.size() <= 1) {
            dotContainer.setVisibility(INVISIBLE);
            return;
        }

        dotContainer.setVisibility(VISIBLE);
        int dp5 = DensityUtil.dpToPx(getContext(), 5);
        // One 5dp square params object with a 6dp left margin is shared by every dot.
        LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(dp5, dp5);
        dotLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 6);
        TextView dotImageView;

        for (int i = 0; i < pages.size(); i++) {
            dotImageView = new TextView(getContext());
            dotImageView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_purple_dialog_dot);
            // The enabled state marks the active dot, and only the first dot starts out enabled.
            dotImageView.setEnabled(i == 0);
            dotImageView.setLayoutParams(dotLayoutParams);
            dotContainer.addView(dotImageView);
        }

    }

    private void selectDot(int position) {
        // Does nothing when the dots were hidden because there is at most one page.
        if(dotContainer.getVisibility() != VISIBLE) {
            return;
        }
        int childCount = dotContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            dotContainer.getChildAt(i).setEnabled(i == position);

        }
    }

    /**
     * The old dots must be removed first, because updateDots only appends. The adapter is detached
     * before its pages change, because ViewPager throws when an attached adapter's count changes
     * without a notify. Re-attaching it rebuilds the grids from page 0.
     */
    public void setData(GiftCategory category) {
        if (null != adapter) {

            if (dotContainer != null) {
                dotContainer.removeAllViews();
            }

            if (viewPager != null) {
                viewPager.setAdapter(null);
            }

            SparseArray<List<GiftItem>> pages = category.getSparseArray(isPortrait).clone();

            updateDots(pages);
            adapter.setPages(pages);

            if (viewPager != null) {
                viewPager.setAdapter(adapter);
                currentPage = 0;
            }
        }
    }

    public void setGiftId(int giftId) {
        if (null != adapter && null != adapter.getPages() && adapter.getPages().size() > 0 && null != viewPager && giftId > 0) {
            GiftItem item = GiftDataListManager.getInstance().getGiftById(giftId);
            if (null != item) {
                int page = findPageForGift(giftId, adapter.getPages());
                // The page key is used directly as the ViewPager position. For example, a gift
                // under key 2 with 3 pages passes 3 ≥ 3 and jumps to page 2.
                if (page >= 0 && adapter.getCount() >= page + 1) {
                    GiftSelected.getInstance().selectGift(item, source);
                    // false jumps straight to the page with no scroll animation; the grids are
                    // refreshed afterwards to show the new selection.
                    viewPager.setCurrentItem(page, false);
                    adapter.refreshGrids();
                }
            }
        }
    }

    public void refreshGrids() {
        adapter.refreshGrids();
    }

    /**
     * Returns the key of the first page, in ascending key order, that contains the gift id, or −1
     * when no page does.
     */
    private int findPageForGift(int giftId, SparseArray<List<GiftItem>> pages) {
        if (pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {
                int key = pages.keyAt(i);
                List<GiftItem> items = pages.get(key);
                if (null != items && items.size() > 0) {
                    boolean find = false;
                    for (int j = 0; j < items.size(); j++) {
                        GiftItem item = items.get(j);
                        if (item.getIGiftId() == giftId) {
                            find = true;
                            break;
                        }
                    }
                    if (find) {
                        return key;
                    }
                }
            }
        }
        return -1;
    }

    private class GifAdapter extends PagerAdapter {

        private SparseArray<List<GiftItem>> pages;
        /**
         * Filled in instantiateItem and emptied in destroyItem, so it holds only the grids
         * ViewPager currently keeps; refreshGrid reads it.
         */
        private SparseArray<GiftGridView> grids = new SparseArray<>();

        public GifAdapter() {
            pages = new SparseArray<>();
        }

        public void refreshGrids() {
            // Walks the ViewPager's current children rather than the grids cache, so only live
            // pages are refreshed.
            int count = viewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                ViewGroup gridView = (ViewGroup) viewPager.getChildAt(i);
                if (gridView instanceof GiftGridView) {
                    ((GiftGridView) gridView).refreshAdapter();
                }
            }
        }

        public void refreshGrid(int pos) {
            // A position that has not been instantiated, or has been destroyed, is skipped.
            if(grids.get(pos) != null)
            {
                ViewGroup gridView = grids.get(pos);
                if (gridView instanceof GiftGridView) {
                    ((GiftGridView) gridView).refreshAdapter();
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            grids.remove(position);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            List<GiftItem> giftItems = getPageItems(position);
            // The layout's root must be a GiftGridView, or this cast throws.
            GiftGridView view = (GiftGridView) LayoutInflater.from(context).inflate(R.layout.gift_dialog_grid_view_layout, parent, false);
            if (null != giftItems) {
                view.setGiftItems(giftItems, isPortrait, source);
            } else {
                // A page with no items still gets a grid, filled with an empty list.
                view.setGiftItems(new ArrayList<GiftItem>(), isPortrait, source);
            }
            parent.addView(view);
            grids.put(position, view);
            return view;
        }

        @Override
        public int getCount() {
            return null == pages ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public SparseArray<List<GiftItem>> getPages() {
            return pages;
        }

        public List<GiftItem> getPageItems(int position) {
            List<GiftItem> list = null;
            // A position at or past the size returns null. Otherwise the position is used as a
            // key.
            if (null != pages && pages.size() >= (position + 1)) {
                list = pages.get(position);
            }
            return list;
        }

        public void setPages(SparseArray<List<GiftItem>> pages) {
            // Copies the entries into the adapter's own array; null or empty input leaves the
            // adapter with no pages. ViewPager is not notified, so callers re-set the adapter, as
            // setData does.
            this.pages.clear();
            if (null != pages && pages.size() > 0) {
                for (int i = 0; i < pages.size(); i++) {
                    int key = pages.keyAt(i);
                    this.pages.put(key, pages.valueAt(i));
                }
            }
        }
    }

    /**
     * Passes the current page's items to NewGiftIconHelper.markNewGifts, then refreshes the
     * visible grids.
     */
    public void refresh() {
        if (adapter != null) {
            NewGiftIconHelper.getInstance().markNewGifts(adapter.getPageItems(currentPage));
            adapter.refreshGrids();
        }
    }

    private class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager does not call onPageSelected for the page shown first, so page 0's items
            // are passed to markNewGifts on its scroll callbacks.
            if (position == 0) {
                NewGiftIconHelper.getInstance().markNewGifts(adapter.getPageItems(position));
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            selectDot(position);
            NewGiftIconHelper.getInstance().markNewGifts(adapter.getPageItems(position));
            adapter.refreshGrids();
            /*页数 1 2 3 4 ...*/
            HashMap<String, String> hashMapSC = new HashMap<>();
            // Page numbers are tracked one-based, so position 0 is sent as "1".
            String pageNum = String.valueOf(position + 1);
            hashMapSC.put("page_number", pageNum);
            // Sources 2 and 3 also send show_giftshop_screenswitch, while every page change sends
            // giftshop_screenswitch.
            if (2 ==  source || 3 ==  source) {
                DataTrackerManager.getInstance().trackEvent("show_giftshop_screenswitch", hashMapSC);
            }
            DataTrackerManager.getInstance().trackEvent("giftshop_screenswitch", hashMapSC);


        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
