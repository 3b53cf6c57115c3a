package com.dallevex.nimo.homepage.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SIM's country, read at start to pick the region, is the plain ISO code whatever the
 * device's language: an Indonesian SIM on a Turkish phone is "ID".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionUtilsTest {

    @Test
    public void simCountryIsTheIsoCodeUnderATurkishLocale() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("id");
            assertEquals("ID", RegionUtils.getSimCountryCode(app));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
