package com.dallevex.nimogameassist.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app-wide loading dialog, closed and opened again at once, as a page does when a second
 * request starts right after the first one ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    @After
    public void tearDown() {
        LoadingDialog.dismissLoading();
    }

    @Test
    public void aLoadingShownRightAfterADismissStaysShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialog.showLoading(activity);
        LoadingDialog.dismissLoading();
        LoadingDialog.showLoading(activity);
        Dialog second = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();

        assertTrue(second.isShowing());
    }
}
