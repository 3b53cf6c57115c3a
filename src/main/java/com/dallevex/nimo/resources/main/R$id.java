package com.dallevex.nimo.resources.main;

public final class R$id {
    /**
     * Same value as com.dallevex.nimo.resources.R$id.
     */
    public static final int shape_id = 2131299199;

    private R$id() {
    }
}
