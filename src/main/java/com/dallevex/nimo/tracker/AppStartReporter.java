/*
 * Sends app-start tracking events, such as the running app's package name, to the data tracker.
 * Debug logging of each event is optional.
 */
package com.dallevex.nimo.tracker;

import android.content.Context;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class AppStartReporter {
    /**
     * When true, trackEvent also logs each event id and its map under the dq-push tag.
     */
    private static boolean debugEnabled = false;

    public static void reportCheatPackageName(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("from", context.getPackageName());
        trackEvent("app_cheat_packagename", map);
    }

    private static void trackEvent(String eventId, Map map) {
        DataTrackerManager.getInstance().track(eventId, map);
        if (debugEnabled) {
            LogUtil.debugWithTag("dq-push", "eventId=" + eventId + ",map=" + map);
        }
    }
}
