package com.dallevex.nimo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The living room's screen recording: the audience's start asks for capture consent, and from
 * Android 10 on a granted consent is handed to the audience's foreground service; a refused one
 * starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRecordManagerTest {

    @Test
    public void grantedConsentGoesToTheAudienceServiceAndRefusedStartsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "record").commitNow();
        ScreenRecordManager manager = ScreenRecordManager.getInstance();
        manager.configure(ScreenRecordManager.Role.AUDIENCE, null);
        manager.setRecordAudio(false);

        manager.startRecord(fragment, new File(activity.getCacheDir(), "record.mp4").getPath());
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(new File(activity.getCacheDir(), "record.mp4").getPath(), manager.getOutputPath());

        manager.onActivityResult(Activity.RESULT_CANCELED, new Intent());
        assertNull(shadowOf(activity).getNextStartedService());

        Intent consent = new Intent("consent");
        manager.onActivityResult(Activity.RESULT_OK, consent);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScreenRecordServiceForAudience.class.getName(), service.getComponent().getClassName());
        assertEquals(consent, service.getParcelableExtra("activityResultIntent"));
    }
}
