/*
 * Stand-in for com.tencent.mmkv.MMKVHandler (the MMKV key-value store's log and error callbacks);
 * see MMKV.java.
 */
package com.tencent.mmkv;

/** Receives the store's logs and decides what to do with a damaged file. */
public interface MMKVHandler {

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String func, String message);

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);
}
