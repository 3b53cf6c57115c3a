/*
 * Stand-in for compat.KeyProtectionSupport, a compat helper outside the tree (not served) that
 * TeeHelper calls before it stores a key: KeyProtection exists from API 23.
 */
package compat;

import android.os.Build;

public final class KeyProtectionSupport {
    private KeyProtectionSupport() {
    }

    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 23) {
            throw new UnsupportedOperationException("KeyProtection needs API 23");
        }
    }
}
