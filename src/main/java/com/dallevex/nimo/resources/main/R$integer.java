/*
 * Holds int ids for the rotation and revert rotation integer resources.
 */
package com.dallevex.nimo.resources.main;

public final class R$integer {
    public static final int revert_rotation = 2131361843;
    public static final int rotation = 2131361844;

    private R$integer() {
    }
}
