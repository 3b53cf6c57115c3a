/*
 * Holds shape_id as hex 0x7f090b7f, equal to decimal 2131299199.
 */
package com.dallevex.nimo.component.resources.common;

public final class R$id {
    public static final int shape_id=0x7f090b7f;

    private R$id() {
    }
}
