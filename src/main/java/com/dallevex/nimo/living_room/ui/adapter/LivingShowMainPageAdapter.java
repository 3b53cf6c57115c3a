/*
 * Supplies a ViewPager with a practically endless run of identical pages, inflating the same
 * layout for each position and handing every new page to an optional callback to fill.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.living_room.R;

public class LivingShowMainPageAdapter extends PagerAdapter {

    private PagerAdapterCallBack callBack;

    @Override
    public int getCount() {
        // About 1,073,741,823 pages, so the user can keep swiping in either direction.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is found by the id set to its position in instantiateItem.
        View view = container.findViewById(position);

        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.living_show_main_item, null);
        // The position becomes the view id, which lets destroyItem find the page again.
        view.setId(position);

        container.addView(view);

        if (callBack != null) {
            // The callback runs after the view is attached, so it receives a page that is already
            // in the container.
            callBack.instantiateItem(view, position);
        }

        return view;
    }

    public void setCallBack(PagerAdapterCallBack callBack){
        this.callBack = callBack;
    }

    public interface PagerAdapterCallBack{
        void instantiateItem(View view, int position);
    }

}
