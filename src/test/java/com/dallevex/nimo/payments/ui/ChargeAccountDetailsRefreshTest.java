package com.dallevex.nimo.payments.ui;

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
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account details open through the router; a refresh whose first page is empty leaves no
 * record of the earlier list on the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargeAccountDetailsRefreshTest {

    @Test
    public void emptyRefreshClearsEarlierRecords() {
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
        PageFly.startPageWithExtras(app, Pages.Payments.chargeAccountDetailsActivity, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        ChargeAccountDetailsActivity activity = Robolectric.buildActivity(ChargeAccountDetailsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        AbsAccountDetailsFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsAccountDetailsFragment && ((AbsAccountDetailsFragment) fragment).isVisible()) {
                page = (AbsAccountDetailsFragment) fragment;
                break;
            }
        }
        page.onDetailsLoaded(20, Collections.singletonList(new ChargeDetailsBean()));
        assertEquals(1, page.adapter.getItemCount());

        // Another trade type is picked and its first page comes back empty.
        page.setPageIndex(0);
        page.onDetailsLoaded(20, new ArrayList<>());

        assertEquals(0, page.adapter.getItemCount());
    }
}
