/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics crash reporting, which Maven Central does not serve).
 * No crash service runs here. The code calls it by the short name b, to set the user id.
 */
package com.crashlytics.android;

/** Crash reporting; it keeps the user id that a report would carry. */
public final class Crashlytics {

    private static String sUserIdentifier;

    private Crashlytics() {
    }

    /** Sets the user id of later reports. */
    public static void b(String identifier) {
        sUserIdentifier = identifier;
    }
}
