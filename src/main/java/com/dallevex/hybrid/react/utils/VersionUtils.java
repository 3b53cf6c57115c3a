/*
 * Turns a dotted version string into its numeric parts, ignoring any suffix from the first '-'.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;

public final class VersionUtils {

    private static final String TAG = "VersionUtils";

    /**
     * The array length follows the number of dot-separated parts, except that empty input gives
     * {0, 0, 0}. "1.2.3-beta" gives {1, 2, 3} and "1.x" gives {1, 0}. A part that fails to parse,
     * including one too large for int, becomes 0.
     */
    public static int[] parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return new int[]{0, 0, 0};
        }

        try {
            if (!TextUtils.isEmpty(version) && version.contains("-")) {
                version = version.substring(0, version.indexOf("-"));
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "pre process version failed \n%s", e);
        }

        String[] tempArray = version.split("\\.");
        int[] intArray = new int[tempArray.length];

        for (int i = 0; i < tempArray.length; i++) {
            try {
                intArray[i] = Integer.parseInt(tempArray[i]);
            } catch (Exception e) {
                intArray[i] = 0;

                try {
                    ReactLog.error(TAG, "parse version error => %s \n%s", tempArray[i], e);
                } catch (Exception ignore) {
                }
            }
        }
        return intArray;
    }

}
