package com.dallevex.nimo.usersystem.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login_api.R;
import com.dallevex.nimo.repository.home.bean.AreaCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The viewer's area-code screen, whose list is the country_area.json asset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaCodeUtilTest {

    @Test
    public void areaCodeListGivesEachCountryItsCodeAndFlag() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        List<AreaCode> loaded = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        AreaCodeUtil.loadCountryAreaList(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode areaCode) {
                loaded.add(areaCode);
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }
        });

        assertEquals(List.of(), errors);
        AreaCode.Data canada = null;
        for (AreaCode.Data row : loaded.get(0).data) {
            if ("CA".equals(row.countryCode)) {
                canada = row;
            }
        }
        // The adapter draws the flag from the code and the country: 1 is shared with the US.
        assertEquals("1", canada.code);
        assertEquals(R.drawable.flag_1_canada, AreaCodeUtil.getFlagResId(canada.code, canada.countryCode));
    }
}
