/*
 * Supplies ViewPager pages that all inflate the same layout and pass each new view and its
 * position to an optional callback that fills it. Each view's id is set to its page position so
 * destroyItem can find it again, and the very large fixed count lets the pager scroll through many
 * pages.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;

public class LivingShowMainPageAdapter extends PagerAdapter {

    private PagerAdapterCallBack callBack;

    @Override
    public int getCount() {
        return 1073741823;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, then added to the container by hand.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.living_show_main_item, null);
        rootView.setId(position);
        container.addView(rootView);
        if (callBack != null) {
            callBack.instantiateItem(rootView, position);
        }
        return rootView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Depends on instantiateItem having set this view's id to the same position.
        container.removeView(container.findViewById(position));
    }

    public void setCallBack(PagerAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public interface PagerAdapterCallBack {
        void instantiateItem(View view, int position);
    }
}
