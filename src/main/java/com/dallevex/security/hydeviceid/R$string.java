package com.dallevex.security.hydeviceid;

public final class R$string {
    private R$string() {
    }

    /**
     * Fixed resource id. It must match the id generated for app_name, or a lookup returns the
     * wrong string.
     */
    public static final int app_name = 0x7f110123;
}
