/*
 * Stand-in for compat.KeyProtectionFactory, a compat helper outside the tree (not served) that
 * TeeHelper calls: a KeyProtection.Builder for the given purposes.
 */
package compat;

import android.security.keystore.KeyProtection;

public final class KeyProtectionFactory {
    private KeyProtectionFactory() {
    }

    public static KeyProtection.Builder newBuilder(int purposes) {
        return new KeyProtection.Builder(purposes);
    }
}
