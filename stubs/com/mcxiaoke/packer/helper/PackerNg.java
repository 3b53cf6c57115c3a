/*
 * Stand-in for com.mcxiaoke.packer.helper.PackerNg (the packer-ng channel helper, which Maven Central does not serve).
 * It reads the channel that packer-ng writes into the APK signing block; a build made here carries none.
 */
package com.mcxiaoke.packer.helper;

import android.content.Context;

/** Reads the market channel written into the installed APK. */
public final class PackerNg {

    private PackerNg() {
    }

    /** The channel of the installed APK, or null when it carries none. */
    public static String a(Context context) {
        return null;
    }
}
