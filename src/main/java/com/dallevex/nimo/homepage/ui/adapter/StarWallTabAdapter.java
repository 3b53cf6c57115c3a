/*
 * Builds one StarWallFragment page per country tab and gives the pager tab strip custom tab views
 * titled with the country names. setTabs fills three parallel lists, index for index: titles,
 * fragments and weakly held tab views. getCustomTabView reuses a tab view while its weak reference
 * still holds it, and otherwise inflates a new one.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.homepage.ui.activity.StarWallFragment;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;

import huya.com.libcommon.log.LogManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 星战墙 tab 适配器
 */
public class StarWallTabAdapter extends FragmentPagerAdapter implements
        NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<StarWallFragment> fragments;

    /**
     * Same length as fragments: a null entry means no view has been built yet, and the weak
     * references let tab views that are no longer used be collected.
     */
    private List<WeakReference<View>> tabViews;

    private List<String> titles;

    private Context context;

    private final String tag = "StarWallTabAdapter";

    public StarWallTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.tabViews = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends to the existing lists without clearing them, so each call adds its tabs after any
     * earlier ones; each fragment receives its tab index.
     */
    public void setTabs(List<StarTabBean> tabs){
        for(int i = 0; i < tabs.size(); i ++) {
            titles.add(tabs.get(i).countryName);
            fragments.add(StarWallFragment.newInstance(tabs.get(i).countryCode, i));
            // Placeholder so that getCustomTabView can later call set(position) on an existing
            // slot.
            tabViews.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments.size() > position) return fragments.get(position);
        else return null;
    }

    /**
     * Only fragments currently added to a host are asked to reload their data.
     */
    public void refreshFragments(){
        for(StarWallFragment fragment : fragments){
            if(fragment != null && fragment.isAdded()){
                fragment.refreshData();
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.size() > position ? titles.get(position) : "";
    }

    @Override
    public float getTabWidth(int position) {
        return -1;
    }

    @Override
    public View getCustomTabView(int position) {
        LogManager.i(tag, "getCustomTabView position:%d", position);
        // A cached view is returned only while its referent is still alive.
        if(tabViews.size() > position) {
            WeakReference<View> vRef = tabViews.get(position);
            if(vRef != null && vRef.get() != null) return vRef.get();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.star_wall_tab_item, null);
        TextView tab = ButterKnife.findById(view, R.id.txt_tab_name);
        tab.setText(titles.get(position));
        tabViews.set(position, new WeakReference<View>(view));
        // Returning false leaves every touch unconsumed, so the event goes on to the tab's other
        // handlers.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                return false;
            }
        });
        return view;
    }
}
