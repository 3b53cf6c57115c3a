/*
 * Enum whose single constant, My_Video, keeps the string key it was built with.
 */
package com.duowan.live.anchor.uploadvideo.data;

import com.duowan.ark.NoProguard;

public enum VideoEditExportConfig$NewFlag implements NoProguard {
    My_Video("My_Video");

    private String key;

    VideoEditExportConfig$NewFlag(String key) {
        this.key = key;
    }
}
