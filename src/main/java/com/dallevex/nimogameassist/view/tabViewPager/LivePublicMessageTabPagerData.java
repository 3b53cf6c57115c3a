package com.dallevex.nimogameassist.view.tabViewPager;

import android.view.View;

/**
 * A public-message page of a TabViewPager, keeping its page view by its own type.
 */
public class LivePublicMessageTabPagerData<T extends View> extends BaseTabViewPagerData {

    public LivePublicMessageTabPagerData(String title, T view) {
        super(title, view);
    }
}
