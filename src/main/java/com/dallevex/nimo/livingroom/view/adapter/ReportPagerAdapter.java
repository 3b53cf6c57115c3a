/*
 * Pages through a fixed list of views built by the caller. Each page's key object is its own view,
 * so isViewFromObject only needs an identity check. instantiateItem attaches the view to the pager
 * and destroyItem detaches it, which lets the same view be attached again when the page comes
 * back.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ReportPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ReportPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Android will not add a view that still has a parent, so this relies on destroyItem
        // having removed the page first.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
