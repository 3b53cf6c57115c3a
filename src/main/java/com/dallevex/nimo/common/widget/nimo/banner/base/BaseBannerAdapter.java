/*
 * Base PagerAdapter for looping banners. It keeps its own copy of the items and reports a page
 * count large enough to swipe through them many times. Any page maps back to an item by modulo.
 * Subclasses build pages in createView, which receives the view released by destroyItem.
 */
package com.dallevex.nimo.common.widget.nimo.banner.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseBannerAdapter extends PagerAdapter {

    /**
     * Only setData changes its contents; the field itself is never reassigned.
     */
    private List data = new ArrayList<IBannerData>(1);
    private LinkedList recycledViews = new LinkedList();

    protected NormalBannerContainer.OnBannerViewClickListener clickListener;

    protected boolean allowRecycle = false;

    public BaseBannerAdapter() {
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        if(recycledViews == null) {
            recycledViews = new LinkedList();
        }
        // Only the most recently destroyed page is kept, because the list is emptied before each
        // add.
        if(recycledViews.size() > 0){
            recycledViews.clear();
        }
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        int size = getDataSize();
        // Zero or one item returns the real count, so nothing loops; more items give 5000 copies,
        // so 3 items yield 15000 pages.
        if (size <= 1) {
            return data == null ? 0 : data.size();
        }
        return size * 5000;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    public IBannerData getBannerData(int position) {
        if (position < getCount() && data != null) {
            int realPosition = getRealPosition(position);
            if (realPosition >= 0 && realPosition < data.size()) {
                return (IBannerData) data.get(realPosition);
            }
        }
        return null;
    }

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createView(recycledViews, allowRecycle, container, position);
    }

    public abstract View createView(LinkedList<View> recycledViews, boolean allowRecycle, ViewGroup container, int position);

    public int getRealPosition(int position) {
        // Maps a virtual page to an item index; for example, page 7498 with 3 items is item 1.
        // Empty data maps to 0.
        if(getDataSize() <= 0){
            return 0;
        }
        return position % getDataSize();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    public void setClickListener(NormalBannerContainer.OnBannerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public void setData(List data) {
        // A null list is ignored; otherwise the items are copied, so later changes to the caller's
        // list are not seen.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

}
