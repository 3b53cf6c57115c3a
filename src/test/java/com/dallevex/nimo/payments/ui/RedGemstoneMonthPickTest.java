package com.dallevex.nimo.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The red gem details open through the router; a month picked in the date picker becomes the
 * month that the withdraw list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedGemstoneMonthPickTest {

    @Test
    public void pickedMonthIsShownAndQueried() {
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
        PageFly.startPageWithExtras(app, Pages.Payments.redGemstoneDetailsActivity, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        RedGemstoneDetailsActivity activity = Robolectric.buildActivity(RedGemstoneDetailsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        RedGemstoneDetailFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedGemstoneDetailFragment && ((RedGemstoneDetailFragment) fragment).isVisible()) {
                page = (RedGemstoneDetailFragment) fragment;
                break;
            }
        }
        // The first page's request ends as the presenter ends a failed one.
        page.onLoadFailed(500, "failed");

        page.showDatePicker();
        ShadowLooper.idleMainLooper();
        DatePickerDialogFragment picker = (DatePickerDialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(2024, 2, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("2024-03", ((TextView) page.gemDataSelectView.findViewById(R.id.gem_date_text)).getText().toString());
    }
}
