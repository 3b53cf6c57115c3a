/*
 * Holds the two rotation ids in hex; for example, 0x7f0a0033 equals 2131361843.
 */
package com.dallevex.nimo.component.resources.common;

public final class R$integer {
    public static final int revert_rotation=0x7f0a0033;
    public static final int rotation=0x7f0a0034;

    private R$integer() {
    }
}
