/*
 * Stand-in for com.adjust.sdk.sig.g (a class of the Adjust signature library, which no registry here
 * serves; the code calls it by its short name). Working replacement: a() starts an Android Keystore key
 * spec, as the code then completes it.
 */
package com.adjust.sdk.sig;

import android.security.keystore.KeyGenParameterSpec;

/** Keystore helpers. */
public final class g {

    private g() {
    }

    /** A builder of a key spec for the alias and KeyProperties purposes. */
    public static KeyGenParameterSpec.Builder a(String alias, int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }
}
