/*
 * Reads a shared preference that says whether the anchor identifier guide is enabled, and treats a
 * missing value as true.
 */
package com.dallevex.nimo.repository.search.util;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public abstract class SearchSpConfig {

    /**
     * 主播认证提示是否显示
     */
    public static boolean isAnchorIdentifierGuideEnabled() {

        return SharedPreferenceManager.getBoolean("anchor_identifier_record", "anchor_identifier_guide", true);
    }

}
