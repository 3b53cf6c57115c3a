package huya.com.libcommon.manager.file;

import android.content.Context;

/**
 * The preference store under the names this package's callers use (one group, then the item in
 * it); the work is done by com.dallevex.nimo.utils.SharedPreferenceManager.
 */
public abstract class SharedPreferenceManager extends com.dallevex.nimo.utils.SharedPreferenceManager {

    public static void WriteBooleanPreferences(String key, String itemName, boolean value) {
        putBoolean(key, itemName, value);
    }

    public static boolean ReadBooleanPreferences(String key, String itemName, boolean itemDefault) {
        return getBoolean(key, itemName, itemDefault);
    }

    public static void WriteStringPreferences(String key, String itemName, String value) {
        putString(key, itemName, value);
    }

    public static String ReadStringPreferences(String key, String itemName, String itemDefault) {
        return getString(key, itemName, itemDefault);
    }

    public static String ReadStringPreferences(Context context, String key, String itemName, String itemDefault) {
        return getStringWithContext(context, key, itemName, itemDefault);
    }

    public static void WriteIntPreferences(String key, String itemName, int value) {
        putInt(key, itemName, value);
    }

    public static int ReadIntPreferences(String key, String itemName, int itemDefault) {
        return getInt(key, itemName, itemDefault);
    }

    public static void WriteLongPreferences(String key, String itemName, long value) {
        putLong(key, itemName, value);
    }

    public static long ReadLongPreferences(String key, String itemName, long itemDefault) {
        return getLong(key, itemName, itemDefault);
    }

    public static void removePreferences(String key) {
        clearPreferences(key);
    }
}
