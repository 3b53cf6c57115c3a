/*
 * Serves a fixed list of ready-made Views as ViewPager pages. setPages copies the given views into
 * the adapter's own list and, when a pager is passed, raises its offscreen limit to the page count
 * so every page stays attached. Because getItemPosition reports no fixed position, each refresh
 * makes the pager rebuild all pages. instantiateItem then re-adds the stored views.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class NoticePageAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<View> pages;

    public NoticePageAdapter(Context context) {
        this.context = context;
        // The list is created here and only ever cleared and refilled, so the null checks against
        // it always pass.
        this.pages = new ArrayList();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.pages != null) {
            container.removeView((View) object);
        }
    }

    public void setPages(ArrayList pages,ViewPager viewPager) {
        if (pages != null && this.pages != null) {
            // Clearing and then copying means later changes to the caller's list do not reach the
            // adapter, though the View objects themselves are shared.
            this.pages.clear();
            this.pages.addAll(pages);
            notifyDataSetChanged();
            if (viewPager != null) {
                // With 3 pages the limit becomes 3. ViewPager treats a limit below 1 as its
                // default, so an empty list causes no error here.
                viewPager.setOffscreenPageLimit(this.pages.size());
            }
        }
    }

    @Override
    public int getCount() {
        return this.pages != null ? this.pages.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (!(this.pages == null || position >= this.pages.size())) {
            // A view that already has a parent is removed from the container and added again, so
            // it can be re-instantiated after the refresh described above.
            if (((View) this.pages.get(position)).getParent() == null) {
                container.addView((View) this.pages.get(position));
            } else {
                container.removeView((View) this.pages.get(position));
                container.addView((View) this.pages.get(position));
            }
            return this.pages.get(position);
        } else if (this.context != null) {
            return new View(this.context);
        } else {
            return new Object();
        }
    }

    // POSITION_NONE: forces all pages to be re-instantiated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own key objects, so an identity check is enough.
        return view == object;
    }
}
