/*
 * Three-part version number with ordering checks and value equality over major, minor and patch.
 */
package com.dallevex.mtp.dynamicconfig;

public class Ver {
    public int major;
    public int minor;
    public int patch;

    /**
     * Compares major first, then minor, then patch. For example, 2.0.0 is newer than 1.9.9, and
     * 1.2.3 is neither newer nor older than 1.2.3.
     */
    public boolean isNewerThan(Ver version) {
        if (major > version.major) {
            return true;
        }
        // && binds tighter than ||, so this reads as (same major, higher minor) or (same major and
        // minor, higher patch).
        return major == version.major && minor > version.minor || major == version.major && minor == version.minor && patch > version.patch;
    }

    public boolean isOlderThan(Ver version) {
        if (major < version.major) {
            return true;
        }
        return major == version.major && minor < version.minor || major == version.major && minor == version.minor && patch < version.patch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Ver version = (Ver) o;
        if (major != version.major) {
            return false;
        }
        if (minor != version.minor) {
            return false;
        }
        return patch == version.patch;
    }

    @Override
    public int hashCode() {
        // Hashing the same three fields with multiplier 31 keeps this consistent with equals:
        // 1.2.3 gives (1*31+2)*31+3 = 1026.
        int result = major;
        result = 31 * result + minor;
        result = 31 * result + patch;
        return result;
    }
}
