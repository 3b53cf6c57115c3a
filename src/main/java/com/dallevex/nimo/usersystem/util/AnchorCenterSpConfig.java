/*
 * Reads whether a guide has been recorded for the given key in the anchor_center_guide_record
 * preferences; a key never written reads as false.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public abstract class AnchorCenterSpConfig {

    public static boolean isGuideRecorded(String key) {
        return SharedPreferenceManager.getBoolean("anchor_center_guide_record", key, false);
    }
}
