package com.dallevex.nimo.repository.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import huya.com.libdatabase.externaldb.ExternalDataBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The viewer's region lookups, read from the bundled region.db that ExternalDataBaseManager copies
 * into the files directory on first use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionLocalModelTest {

    private final RegionLocalModel model = new RegionLocalModel();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A fresh install: the manager opens the database of this test's files directory.
        ReflectionHelpers.setStaticField(ExternalDataBaseManager.class, "mInstance", null);
    }

    @Test
    public void contentLanguageOfADetectedCountryIsItsLanguagesLcid() {
        // RegionInitialTask.buildRegion: the located country's language gives the content lcid.
        assertEquals("1057", model.getRegionLanguageByCode(context, "ID").getLcid());
        assertEquals("1031", model.getRegionLanguageByCode(context, "AT").getLcid());
        assertNull(model.getRegionLanguageByCode(context, "XX"));
    }

    @Test
    public void phoneLoginDialCodeOfACountry() {
        // LoginSdkApiImpl.getMobileCodeByCountryCode, which also picks the country's flag.
        assertEquals("55", model.getMobileCode(context, "BR"));
        assertEquals("", model.getMobileCode(context, "XX"));
    }

    @Test
    public void countryOfTheSystemLanguage() {
        // RegionInitialTask's fallback when neither SIM nor IP gives a country.
        assertEquals("US", model.getLanguageByCode(context, "en").getCountryCode());
        assertEquals("ID", model.getLanguageByCode(context, "id").getCountryCode());
    }
}
