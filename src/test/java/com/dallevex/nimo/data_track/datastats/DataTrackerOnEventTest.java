package com.dallevex.nimo.data_track.datastats;

import android.app.Application;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/** The callers' onEvent reaches the statistics SDK with the event's ref fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataTrackerOnEventTest {

    @Test
    public void onEventIsTrackedWithRefFields() throws Exception {
        DataTrackerManager.init(RuntimeEnvironment.getApplication());
        // Outside a living room: a room screen left open by an earlier test keeps the tracker paused.
        DataTrackerManager.getInstance().resume();
        Map<String, String> params = new HashMap<>();
        params.put("cref", "home_tab");
        DataTrackerManager.getInstance().onEvent("test_on_event", params);

        String logged = null;
        for (int i = 0; i < 100 && logged == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                if (item.msg.contains("event test_on_event")) {
                    logged = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(logged), logged != null && logged.contains("cref=home_tab")
                && logged.contains("ref=not_fill") && logged.contains("{\"cref_\":\"home_tab\"}"));
    }

    @Test
    public void aRefKeyWithoutValueIsTrackedAsNotFill() throws Exception {
        DataTrackerManager.init(RuntimeEnvironment.getApplication());
        DataTrackerManager.getInstance().resume();
        Map<String, String> params = new HashMap<>();
        params.put("cref", "home_tab");
        params.put("ref", null);
        DataTrackerManager.getInstance().onEvent("test_null_ref", params);

        String logged = null;
        for (int i = 0; i < 100 && logged == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                if (item.msg.contains("event test_null_ref")) {
                    logged = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(logged), logged != null && logged.contains("cref=home_tab ref=not_fill"));
    }

    @Test
    public void aSilentEventIsTracked() throws Exception {
        DataTrackerManager.init(RuntimeEnvironment.getApplication());
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "42");
        DataTrackerManager.getInstance().trackSilently("test_silent", params);

        String logged = null;
        for (int i = 0; i < 100 && logged == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                if (item.msg.contains("event test_silent")) {
                    logged = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(logged), logged != null && logged.contains("{\"orderId_\":\"42\"}"));
    }
}
