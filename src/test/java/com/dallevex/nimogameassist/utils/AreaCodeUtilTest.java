package com.dallevex.nimogameassist.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.externaldata.ExternalDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The streamer's dial-code list, read from the br_country_area.json asset: the phone login's
 * country picker and the dial code of the SIM country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaCodeUtilTest {

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(ExternalDataManager.class, "instance", null);
        AreaCodeUtil.currentAreaCode = null;
    }

    @Test
    public void pickerListOpensEachLetterWithItsKeyRow() {
        List<AreaCode> loaded = new ArrayList<>();
        AreaCodeUtil.loadAreaCodes(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode areaCode) {
                loaded.add(areaCode);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });

        assertEquals(1, loaded.size());
        List<AreaCode.Data> rows = loaded.get(0).data;
        // ChooseCountryActivity jumps to the row whose name is the letter; the adapter shows row 0
        // as a letter row.
        assertTrue(rows.get(0).isKey);
        String letter = null;
        for (AreaCode.Data row : rows) {
            if (row.isKey) {
                letter = row.name;
            } else {
                assertTrue(row.name, row.name.startsWith(letter));
                assertTrue(row.name, !row.code.isEmpty() && !row.countryCode.isEmpty());
            }
        }
    }

    @Test
    public void phoneLoginTakesTheDialCodeOfTheSimCountry() throws Exception {
        TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setSimCountryIso("br");
        List<AreaCode> loaded = new ArrayList<>();
        AreaCodeUtil.loadAreaCodesAsync(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode areaCode) {
                loaded.add(areaCode);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (loaded.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // Without the list, or without Brazil in it, this is the Indonesia fallback (62).
        AreaCode.Data data = AreaCodeUtil.getSimAreaCodeData();
        assertEquals("55", data.code);
        assertEquals("BR", data.countryCode);
    }
}
