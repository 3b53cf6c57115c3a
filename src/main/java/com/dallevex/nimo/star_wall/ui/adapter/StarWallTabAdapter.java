/*
 * Supplies one StarWallFragment per country tab to a pager, and a custom tab view per page to
 * NiMoPagerSlidingTabStrip. setTabs appends a title, a fragment and an empty view slot per tab, so
 * the three lists grow together. getPageView fills a slot lazily and holds the view only weakly,
 * inflating it again once it is collected.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.StarWallFragment;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StarWallTabAdapter extends FragmentPagerAdapter
        implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    private final String tag = StarWallTabAdapter.class.getSimpleName();
    private Context context;
    private List<String> titles;
    private List<StarWallFragment> fragments;

    /**
     * A null entry means the tab view was not built yet, and a cleared reference means it must be
     * rebuilt.
     */
    private List<WeakReference<View>> tabViews;

    public StarWallTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments = new ArrayList<>();
        tabViews = new ArrayList<>();
        titles = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends rather than replaces, so a second call adds after the existing tabs. Each fragment
     * gets its country code and its index in the fragment list.
     */
    public void setTabs(List<StarTabBean> tabs) {
        for (int index = 0; index < tabs.size(); index++) {
            titles.add(tabs.get(index).countryName);
            fragments.add(StarWallFragment.newInstance(tabs.get(index).countryCode,fragments.size()));
            tabViews.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null past the end instead of throwing.
        return fragments.size() > position ? fragments.get(position) : null;
    }

    /**
     * Only fragments currently added to an activity reload.
     */
    public void refreshFragments(){
        for(StarWallFragment fragment:fragments){
            if(fragment != null && fragment.isAdded()){
                fragment.reloadData();
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.size() > position ? titles.get(position) : "";
    }

    @Override
    public View getPageView(int position) {
        LogUtil.log(tag, "getPageView position:%d", position);
        // A cached view still alive is reused, and a cleared reference falls through to inflate a
        // new one. position must be below the tab count, because titles.get and tabViews.set throw
        // otherwise.
        if (tabViews.size() > position) {
            WeakReference<View> weakReference = tabViews.get(position);
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }
        }
        View tabView = LayoutInflater.from(context).inflate(R.layout.star_wall_tab_item, null);
        TextView tabNameView = (TextView) tabView.findViewById(R.id.txt_tab_name);
        tabNameView.setText(titles.get(position));
        tabViews.set(position, new WeakReference<View>(tabView));
        // The listener returns false for every action, so it never consumes a touch and the view's
        // own touch handling still runs.
        tabView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        return tabView;
    }

    @Override
    public float getPageWeight(int position) {
        return -1;
    }

}
