/*
 * Holds one generated Android resource identifier for a string.
 */
package com.dallevex.livestatistics;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131820835;
}
