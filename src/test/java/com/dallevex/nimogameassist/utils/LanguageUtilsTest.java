package com.dallevex.nimogameassist.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The language id the streamer reports for the device language, as sent with the device info and
 * the multi-link requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "hi-rIN")
public class LanguageUtilsTest {

    @Test
    public void hindiDeviceReportsTheHindiLanguageId() {
        assertEquals(LanguageUtils.hindiLcid, LanguageUtils.getLanguageId(RuntimeEnvironment.getApplication()));
    }
}
