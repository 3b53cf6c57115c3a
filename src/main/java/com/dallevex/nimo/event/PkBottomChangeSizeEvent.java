package com.dallevex.nimo.event;

/**
 * Where the PK progress area ends on screen, in pixels from the top.
 */
public class PkBottomChangeSizeEvent {
    private final int pkProcessLocation;

    public PkBottomChangeSizeEvent(int pkProcessLocation) {
        this.pkProcessLocation = pkProcessLocation;
    }

    public int getPkProcessLocation() {
        return pkProcessLocation;
    }
}
