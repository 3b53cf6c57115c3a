/*
 * Reads one boolean flag from shared preferences, and the result is false when the flag was never
 * written.
 */
package com.dallevex.nimo.search.util;

import huya.com.libcommon.manager.file.SharedPreferenceManager;

public class SearchSpConfig {
    /**
     * 主播身份引导是否弹出过
     */
    public static boolean isAnchorIdentifierGuideShown() {
        return SharedPreferenceManager.ReadBooleanPreferences("anchor_identifier_record", "anchor_identifier_guide", false);
    }
}
