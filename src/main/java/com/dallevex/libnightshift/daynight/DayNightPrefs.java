/*
 * Stores whether dark mode is on as a single boolean in a private preferences file; apply() writes
 * it asynchronously.
 */
package com.dallevex.libnightshift.daynight;

import android.content.Context;
import android.content.SharedPreferences;

public final class DayNightPrefs {
    public static void setDayNightTheme(Context context, boolean darkMode) {
        SharedPreferences sp = context.getSharedPreferences("them_day_night", Context.MODE_PRIVATE);
        sp.edit().putBoolean("them_day_night", darkMode).apply();
    }
}
