package com.dallevex.nimo.mine.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.mine.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The debug password opens the debug menu, whose country entry opens the country screen; choosing a
 * country there makes it the app's country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugCountrySetActivityTest {

    @After
    public void tearDown() {
        RegionProvider.setCountryCode("");
    }

    @Test
    public void passwordLeadsToTheCountryScreenThatSwitchesTheCountry() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        RegionProvider.setCountryCode("ID");

        DebugPasswordActivity password = Robolectric.buildActivity(DebugPasswordActivity.class).setup().get();
        ((EditText) password.findViewById(R.id.edt_password)).setText("Exampletv");
        Intent menuIntent = shadowOf(password).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.txt_country_set).performClick();
        Intent countryIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugCountrySetActivity.class.getName(), countryIntent.getComponent().getClassName());

        DebugCountrySetActivity country = Robolectric.buildActivity(DebugCountrySetActivity.class, countryIntent).setup().get();
        GridView grid = country.findViewById(R.id.gdv_country);
        // The sixth entry of the country grid is Brazil.
        grid.performItemClick(null, 5, 5);

        assertEquals("BR", RegionProvider.getCountryCode());
    }
}
