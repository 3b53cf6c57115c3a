package com.dallevex.hal;

public final class R {
    private R() {
    }
}
