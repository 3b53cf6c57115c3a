/*
 * Stand-in for com.tencent.mmkv.MMKVRecoverStrategic (what the MMKV key-value store does with a
 * damaged file); see MMKV.java.
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard
}
