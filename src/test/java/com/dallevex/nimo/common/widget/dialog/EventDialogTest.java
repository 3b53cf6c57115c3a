package com.dallevex.nimo.common.widget.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The settings prompt of an event survives a rotation and still reports that event. */
@RunWith(RobolectricTestRunner.class)
public class EventDialogTest {

    @Test
    public void promptComesBackAfterRotationWithItsEvent() throws Exception {
        DataTrackerManager.init(RuntimeEnvironment.getApplication());
        DataTrackerManager.getInstance().resume();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        EventDialog.newInstance("4711").show(controller.get().getSupportFragmentManager(), "BaseDialogFragment");
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("BaseDialogFragment") instanceof EventDialog);
        String logged = null;
        for (int i = 0; i < 100 && logged == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                if (item.msg.contains("event sys/pageshow/notification_application")) {
                    logged = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(logged), logged != null && logged.contains("4711"));
    }
}
