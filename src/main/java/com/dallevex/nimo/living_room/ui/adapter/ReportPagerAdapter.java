/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page object is the View itself, so
 * instantiateItem adds the view at that position to the container and destroyItem removes it.
 * isViewFromObject then only needs an identity check.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ReportPagerAdapter extends PagerAdapter {

    private List pages;

    public ReportPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
