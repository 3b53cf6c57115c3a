/*
 * Holds one generated Android resource identifier for a drawable.
 */
package com.dallevex.livestatistics;

public final class R$drawable {

    private R$drawable() {
    }

    public static final int ic_launcher = 2131233808;
}
