package com.duowan.live.anchor.uploadvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The editor hands its video to the compile screen the app plugs in (VideoProperties.pluginClass)
 * and waits for that screen's result under request code 106.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoStartActivityTest {

    @After
    public void tearDown() {
        VideoProperties.pluginClass = null;
    }

    @Test
    public void compileScreenIsStartedInTheCallersTaskSoItsResultComesBack() {
        VideoProperties.pluginClass = Activity.class;
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();

        VideoStartActivity.goVideoCompile(editor, "/sdcard/DCIM/trip.mp4");
        VideoStartActivity.goVideoCompileCancelable(editor, "/sdcard/DCIM/trip.mp4", true);

        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertNotNull(started);
            assertEquals(106, started.requestCode);
            // A screen started for a result in a new task answers at once with a cancel.
            assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
