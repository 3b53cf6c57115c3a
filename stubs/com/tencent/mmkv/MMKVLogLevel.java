/*
 * Stand-in for com.tencent.mmkv.MMKVLogLevel (the MMKV key-value store's log levels); see MMKV.java.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
