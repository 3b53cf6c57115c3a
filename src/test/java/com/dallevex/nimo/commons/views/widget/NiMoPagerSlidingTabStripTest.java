package com.dallevex.nimo.commons.views.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A pager whose adapter gives one page no title gets tabs for the titled pages, in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoPagerSlidingTabStripTest {

    @Test
    public void untitledPageGetsNoTabAndLaterTabsFollow() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NiMoViewPager pager = new NiMoViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 1 ? null : "Page " + position;
            }
        });
        NiMoPagerSlidingTabStrip strip = new NiMoPagerSlidingTabStrip(activity);

        strip.setViewPager(pager);

        assertEquals("Page 2", ((TextView) strip.getTabView(1)).getText().toString());
    }
}
