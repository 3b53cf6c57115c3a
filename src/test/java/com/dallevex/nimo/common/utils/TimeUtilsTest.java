package com.dallevex.nimo.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Clip lengths shown in shares, and the "today" check of a match's start date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {

    @Test
    public void elapsedTimeShowsHoursOnlyFromOneHour() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        assertEquals("01:30", TimeUtils.formatElapsedTimer(90_000L));
        assertEquals("01:00:00", TimeUtils.formatElapsedTimer(3_600_000L));
    }

    @Test
    public void unparsableDateIsNotToday() {
        assertFalse(TimeUtils.isParsedToday("soon", new SimpleDateFormat("yyyy-MM-dd", Locale.US)));
    }
}
