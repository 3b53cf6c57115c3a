package com.dallevex.nimogameassist.view.tabViewPager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimogameassist.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The streamer's message tabs: each added tab becomes a page of the pager and a titled tab of the
 * tab strip, in the order added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabViewPagerTest {

    @Test
    public void addedTabsBecomeTitledPages() {
        Context context = RuntimeEnvironment.getApplication();
        TabViewPager tabViewPager = new TabViewPager(context);

        tabViewPager.addTab(new BaseTabViewPagerData("Chat", new TextView(context)))
                .addTab(null)
                .addTab(new BaseTabViewPagerData("Gifts", new TextView(context)))
                .build();

        ViewPager pager = tabViewPager.findViewById(R.id.tab_pager_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Gifts", pager.getAdapter().getPageTitle(1));
        SmartTabLayout tabs = tabViewPager.findViewById(R.id.tab_pager_tab_layout);
        assertEquals("Gifts", ((TextView) tabs.getTabAt(1)).getText().toString());
    }
}
