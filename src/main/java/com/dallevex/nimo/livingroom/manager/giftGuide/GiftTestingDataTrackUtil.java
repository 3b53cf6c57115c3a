/*
 * Sends an analytics event tagged with the gift guide A/B group read from shared preferences. When
 * no group is stored, the default "unknown" causes the event to be skipped.
 */
package com.dallevex.nimo.livingroom.manager.giftGuide;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

import java.util.HashMap;

public class GiftTestingDataTrackUtil {
    public static void trackEvent(String event) {
        String group = SharedPreferenceManager.ReadStringPreferences("ab_testing_file_preference", GiftGuideContext.GIFT_GUIDE_VAR, "unknown");
        if (group.equals("unknown")) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("group", group);
        DataTrackerManager.getInstance().onEvent(event, map);
    }

}
