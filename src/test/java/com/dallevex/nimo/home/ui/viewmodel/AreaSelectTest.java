package com.dallevex.nimo.home.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.homepage.util.RegionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing a content region on the region screen: the region and its language are kept, in memory
 * and on disk, and the home page is told to reload its content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaSelectTest {

    private final List<ResourceLanguageChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onLanguageChanged(ResourceLanguageChangeEvent event) {
        events.add(event);
    }

    @Test
    public void chosenRegionAndItsLanguageAreKept() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        RegionProvider.setRegionCode("1033");
        EventBus.getDefault().register(this);
        try {
            new AreaListSelectViewModel().selectRegion("ABC", "US");
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals("ABC", RegionProvider.getRegionCode());
        assertEquals("ABC", RegionUtils.getAreaSelectedCode());
        assertEquals("1000", RegionProvider.getLcid());
        assertEquals("1000", RegionUtils.getAreaSelectedLanCode());
        assertEquals("US", RegionProvider.getCountryCode());
        assertEquals(1, events.size());
        assertEquals(4000, events.get(0).getCode());
        assertTrue((Boolean) events.get(0).getData());
    }
}
