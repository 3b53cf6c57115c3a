package com.dallevex.nimo.usersystem.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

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

    @Test
    public void formatPhoneNumberTakesANumberShorterThanFourDigits() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        assertEquals("+1 ", AreaCodeUtil.formatPhoneNumber("001"));
    }

    @Test
    public void locationWithNoAddressFallsBack() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        List<String> results = new ArrayList<>();
        new AreaCodeLocationListener(app, new AreaCodeLocationListener.OnLocationListener() {
            @Override
            public void onAddressResolved(Address address) {
                results.add("address");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        });

        // Geocoding this fix finds no address, so the caller must fall back to the language.
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), results);
    }
}
