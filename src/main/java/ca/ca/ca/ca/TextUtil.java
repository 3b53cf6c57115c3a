/*
 * Small static helpers that start a StringBuilder seeded with text, append two strings and return
 * the result, or store one string preference.
 */
package ca.ca.ca.ca;

import android.content.SharedPreferences;

@SuppressWarnings("all")
public abstract class TextUtil {

    public static StringBuilder startBuilder(String s) {
        StringBuilder valBuilder = new StringBuilder();
        valBuilder.append(s);
        return valBuilder;
    }

    /**
     * Mutates the passed builder, so the appended text stays in it after the call.
     */
    public static String addSliceBoth(StringBuilder s, String front, String child) {
        s.append(front);
        s.append(child);
        return s.toString();
    }

    public static void putPref(SharedPreferences sharedPreferences, String id, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply() writes asynchronously, so the value may not be on disk when this returns.
        edit.putString(id, value).apply();
    }
}
