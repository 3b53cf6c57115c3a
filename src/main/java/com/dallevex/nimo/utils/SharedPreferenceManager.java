/*
 * Stores and reads typed values in MMKV key-value stores. Each method first calls initMmkv, which
 * on its first success initializes MMKV with NiMoAppApi.application and installs a log and
 * recovery handler. Until that succeeds, reads return the caller's default, containsKey2 returns
 * false, getAllKeys returns an empty set, and writes and clears do nothing. The key argument names
 * the MMKV instance and itemName the entry inside it. The plain forms open the instance in
 * MMKV.SINGLE_PROCESS_MODE, the FromId and ToId forms pass their int argument as that mode, and
 * the methods at the end forward to these under other names.
 */
package com.dallevex.nimo.utils;

import android.content.Context;

import com.dallevex.nimo.base.NiMoAppApi;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class SharedPreferenceManager {
    /**
     * Set only after MMKV.initialize and the handler registration both succeed, and read only
     * inside the synchronized initMmkv.
     */
    private static boolean initialized;

    public static boolean getBooleanFromId(int mmkvID, String key, String itemName, Boolean itemDefault) {
        if (!initMmkv()) {
            return itemDefault;
        } else {
            // The int named mmkvID is passed as MMKV's mode argument, while key becomes the
            // instance id.
            MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
            // MMKV returns itemDefault when itemName has no stored value.
            return mmkv.decodeBool(itemName, itemDefault);
        }

    }


    public static boolean getBoolean(String key, String itemName, Boolean itemDefault) {
        return getBooleanFromId(MMKV.SINGLE_PROCESS_MODE, key, itemName, itemDefault);
    }

    /** getBoolean with a primitive default, the form the streamer part calls. */
    public static boolean getBoolean2(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }



    /**
     * Floats have no FromId form here, so they are always read in SINGLE_PROCESS_MODE.
     */
    public static float getFloat(String key, String itemName, float itemDefault) {
        if (!initMmkv()){
            return itemDefault;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
            return mmkv.decodeFloat(itemName, itemDefault);
        }

    }



    public static int getIntFromId(int mmkvID, String key, String itemName, int itemDefault) {
        if (!initMmkv()){
            return itemDefault;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
            return mmkv.decodeInt(itemName, itemDefault);
        }

    }

    public static int getInt(String key, String itemName, int itemDefault) {
        return getIntFromId(MMKV.SINGLE_PROCESS_MODE, key, itemName, itemDefault);
    }



    public static long getLongFromId(int mmkvID, String key, String itemName, long itemDefault) {
        if (!initMmkv()){
            return itemDefault;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
            return mmkv.decodeLong(itemName, itemDefault);
        }

    }

    public static long getLong(String key, String itemName, long itemDefault) {
        return getLongFromId(MMKV.SINGLE_PROCESS_MODE, key, itemName, itemDefault);
    }



    public static String getStringFromId(int mmkvID, String key, String itemName, String itemDefault) {
        if (!initMmkv()){
            return itemDefault;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
            // decodeString returns itemDefault, which may be null, when the entry is absent.
            return mmkv.decodeString(itemName, itemDefault);
        }
    }
    /**
     * The Context argument is ignored; initMmkv uses the application held by NiMoAppApi.
     */
    public static String getStringWithContext(Context unused, String key, String itemName, String itemDefault) {
        return getString(key, itemName, itemDefault);
    }

    public static String getString(String key, String itemName, String itemDefault) {
        return getStringFromId(MMKV.SINGLE_PROCESS_MODE, key, itemName, itemDefault);
    }



    public static void putBooleanToId(int mmkdID, String key, String itemName, Boolean value) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, mmkdID);
        mmkv.encode(itemName, value);
    }

    public static void putBoolean(String key, String itemName, Boolean value) {
        putBooleanToId(MMKV.SINGLE_PROCESS_MODE, key, itemName, value);
    }

    public static void putBoolean2(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }



    public static void putIntToId(int mmkdID, String key, String itemName, int value) {
        if (!initMmkv()){
            return;
        }
        // encode replaces any earlier value stored under itemName.
        MMKV mmkv = MMKV.mmkvWithID(key, mmkdID);
        mmkv.encode(itemName, value);
    }

    public static void putInt(String key, String itemName, int value) {
        putIntToId(MMKV.SINGLE_PROCESS_MODE, key, itemName, value);
    }



    public static void putLongToId(int mmkvID, String key, String itemName, long value) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
        mmkv.encode(itemName, value);
    }

    public static void putLong(String key, String itemName, long value) {
        putLongToId(MMKV.SINGLE_PROCESS_MODE, key, itemName, value);
    }



    public static void putStringToId(int mmkvID, String key, String itemName, String value) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, mmkvID);
        mmkv.encode(itemName, value);
    }

    public static void putString(String key, String itemName, String value) {
        putStringToId(MMKV.SINGLE_PROCESS_MODE, key, itemName, value);
    }

    public static Set getAllKeys(String key) {
        // A new HashSet is built on each call, so the caller may change it without touching the
        // store.
        Set keys = new HashSet();
        if (!initMmkv()) {
            return keys;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
            String[] array = mmkv.allKeys();
            // A null from allKeys is treated as no keys.
            if (array != null) {
                Collections.addAll(keys, array);
            }

            return keys;
        }

    }

    /**
     * Synchronized so only one thread runs the setup. After a failure, initialized stays false and
     * the next call tries again. Catching Throwable also covers Errors, not only Exceptions.
     */
    private static synchronized boolean initMmkv() {
        if (!initialized) {
            try {
                MMKV.initialize(NiMoAppApi.application);
                MMKV.registerHandler(new MMKVHandler() {
                    @Override
                    public boolean wantLogRedirecting() {
                        // Returning true sends MMKV's own log output to mmkvLog below.
                        return true;
                    }

                    @Override
                    public void mmkvLog(MMKVLogLevel level, String file, int line, String func, String msg) {
                        String message = "<" + file + ":" + line + "::" + func + "> " + msg;
                        // Each message is prefixed with the source file, line and function MMKV
                        // reports, and LevelNone is written to the error log as well.
                        switch (level) {
                            case LevelDebug:
                                LogUtil.debugWithTag("MMKV", message);
                                break;
                            case LevelInfo:
                                LogUtil.info("MMKV", message);
                                break;
                            case LevelWarning:
                                LogUtil.warn("MMKV", message);
                                break;
                            case LevelError:
                                LogUtil.error("MMKV", message);
                                break;
                            case LevelNone:
                                LogUtil.error("MMKV", message);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                        // OnErrorDiscard tells MMKV to drop the contents of a file that fails its
                        // CRC check or has a bad length rather than recover them, so reads from it
                        // fall back to the callers' defaults.
                        return MMKVRecoverStrategic.OnErrorDiscard;
                    }

                    @Override
                    public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                        return MMKVRecoverStrategic.OnErrorDiscard;
                    }
                });
                // Placed after registerHandler so that a failure in either step leaves the flag
                // false.
                initialized = true;
            } catch (Throwable e) {
                LogUtil.error("MMKV", "initialize error: " + e.getMessage());
            }
        }
        return initialized;
    }

    public static void clearGroup(String key) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
        // clear removes every entry in the instance named key; clearPreferences below does the
        // same.
        mmkv.clear();
    }

    public static boolean containsKey2(String key, String itemName) {
        if (!initMmkv()){
            return false;
        } else {
            MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
            // A false result can mean either that the entry is absent or that MMKV could not be
            // initialized.
            return mmkv.containsKey(itemName);
        }

    }

    public static void init() {
        // Calling this early moves the one-time setup out of the first read or write;
        // NiMoAppApi.application must already be set.
        initMmkv();
    }

    public static void clearPreferences(String key) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
        mmkv.clear();
    }

    public static void removeKey(String key, String itemName) {
        if (!initMmkv()){
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(key, MMKV.SINGLE_PROCESS_MODE);
        mmkv.removeValueForKey(itemName);
    }

    // The names below are the other forms callers use for the reads and writes above.

    public static void put(String key, String itemName, boolean value) {
        // Each alias forwards unchanged, so it shares the SINGLE_PROCESS_MODE instance and the
        // no-op behaviour when MMKV is unavailable.
        putBoolean(key, itemName, value);
    }

    public static void put(String key, String itemName, String value) {
        putString(key, itemName, value);
    }

    public static void put(String key, String itemName, long value) {
        putLong(key, itemName, value);
    }

    public static void write(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static void write(String key, String itemName, int value) {
        putInt(key, itemName, value);
    }

    public static void writeBoolean(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static void writeBooleanValue(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static void putValue(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static void writePreference(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static void writeIntValue(String key, String itemName, int value) {
        putInt(key, itemName, value);
    }

    public static void r(String key, String itemName, String value) {
        putString(key, itemName, value);
    }

    public static boolean get(String key, String itemName, boolean itemDefault) {
        // Reads here open the same instance and mode as the writes above, so a value stored
        // through put or write is read back by get or read with the same key and itemName.
        return getBoolean(key, itemName, itemDefault);
    }

    public static String get(String key, String itemName, String itemDefault) {
        return getString(key, itemName, itemDefault);
    }

    public static long get(String key, String itemName, long itemDefault) {
        return getLong(key, itemName, itemDefault);
    }

    public static boolean read(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static int read(String key, String itemName, int itemDefault) {
        return getInt(key, itemName, itemDefault);
    }

    public static boolean readBoolean(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static boolean readBooleanValue(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static boolean getValue(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static boolean readPreference(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static int readIntValue(String key, String itemName, int itemDefault) {
        return getInt(key, itemName, itemDefault);
    }

    public static long readLong(String key, String itemName, long itemDefault) {
        return getLong(key, itemName, itemDefault);
    }

    public static String j(String key, String itemName, String itemDefault) {
        return getString(key, itemName, itemDefault);
    }

    public static String ReadStringPreferences(String key, String itemName, String itemDefault) {
        return getString(key, itemName, itemDefault);
    }

    public static void clearPreference(String key) {
        clearPreferences(key);
    }
}
