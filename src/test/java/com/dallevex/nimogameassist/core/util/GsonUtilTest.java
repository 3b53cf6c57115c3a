package com.dallevex.nimogameassist.core.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Boxed decimals written by GsonUtil's Gson: two places, rounding half up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonUtilTest {

    @Test
    public void decimalsRoundHalfUpFromTheWrittenValue() {
        // As binary fractions both values lie just below the half.
        assertEquals("2.68", GsonUtil.getGson().toJson(Double.valueOf(2.675)));
        assertEquals("1.01", GsonUtil.getGson().toJson(Float.valueOf(1.005f)));
    }
}
