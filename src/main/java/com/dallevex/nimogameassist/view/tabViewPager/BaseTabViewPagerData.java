package com.dallevex.nimogameassist.view.tabViewPager;

import android.view.View;

/**
 * One page of a TabViewPager: its tab title and its page view.
 */
public class BaseTabViewPagerData {

    private final String title;
    private final View view;

    public BaseTabViewPagerData(String title, View view) {
        this.title = title;
        this.view = view;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }
}
