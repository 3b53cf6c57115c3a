package com.dallevex.nimo.star_wall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The star wall opens through the router; the country tabs that its presenter hands on become
 * one star wall page each, the first one showing its country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWallTabsTest {

    @Test
    public void countryTabsBecomePages() {
        final Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        Bundle extras = new Bundle();
        extras.putString("from", "floor");
        PageFly.startPageWithExtras(app, Pages.StarWall.starWallActivity, extras);
        Intent started = shadowOf(app).getNextStartedActivity();
        StarWallActivity activity = Robolectric.buildActivity(StarWallActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        List<StarTabBean> tabs = new ArrayList<>();
        tabs.add(tab("ID", "Indonesia"));
        tabs.add(tab("TH", "Thailand"));
        activity.showTabs(tabs);
        ShadowLooper.idleMainLooper();

        assertEquals(2, activity.page_star_wall.getAdapter().getCount());
        StarWallFragment first = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StarWallFragment && first == null) {
                first = (StarWallFragment) fragment;
            }
        }
        assertEquals("ID", first.getCountryCode());
    }

    private static StarTabBean tab(String code, String name) {
        StarTabBean bean = new StarTabBean();
        bean.countryCode = code;
        bean.countryName = name;
        return bean;
    }
}
