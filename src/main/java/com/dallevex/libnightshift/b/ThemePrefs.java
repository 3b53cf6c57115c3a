/*
 * Saves the night-mode flag as a boolean in private SharedPreferences, using one string as both
 * file name and key; apply() writes asynchronously.
 */
package com.dallevex.libnightshift.b;

import android.content.Context;

public abstract class ThemePrefs {

	public static void saveDayNightMode(Context context, boolean nightMode) {
		String file = "them_day_night";
		String key = "them_day_night";
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, nightMode).apply();
	}

}
