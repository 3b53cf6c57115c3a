package com.dallevex.nimogameassist.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.datebase.externaldata.ExternalDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The streamer's region and language lookups, read from the bundled region database that the
 * external data manager copies from the assets on first use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduLocationUtilTest {

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
        // A fresh install: the manager opens the database of this test's files directory.
        ReflectionHelpers.setStaticField(ExternalDataManager.class, "instance", null);
    }

    @Test
    public void gdprRegionIsTheSimCountryWhenTheDatabaseKnowsIt() throws Exception {
        TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setSimCountryIso("de");
        List<String> regions = new ArrayList<>();

        BaiduLocationUtil.getInstance().getRegionForGdpr(regions::add);

        assertEquals(1, regions.size());
        assertEquals("DE", regions.get(0));
    }

    @Test
    public void regionStaysUsWhenTheSystemLanguageHasNoLcidRow() {
        // No SIM and no country by IP, so the region comes from the system language.
        SharedConfig config = SharedConfig.getInstance(App.getContext());
        config.commitString("real_system_language", "fr");
        try {
            assertEquals("US", BaiduLocationUtil.getInstance().getRegion());
        } finally {
            // The config object outlives this test, so the app's default language is put back.
            config.commitString("real_system_language", "en");
        }
    }

    @Test
    public void lcidOfARegionGoesThroughItsFirstLanguage() {
        BaiduLocationUtil util = BaiduLocationUtil.getInstance();

        assertEquals(1057, util.getLcidByRegion("ID"));
        assertEquals("TW", util.getCountryCodeByLanguage("ZH"));
        assertEquals("", util.getFirstLanguage("XX"));
        assertEquals(0, util.getLcidByRegion("XX"));
    }
}
