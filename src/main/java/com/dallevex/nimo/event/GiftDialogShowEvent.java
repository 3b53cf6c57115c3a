package com.dallevex.nimo.event;

/**
 * Asks the room to open its gift panel; type 1 opens it from a web page.
 */
public class GiftDialogShowEvent {
    private final int type;

    public GiftDialogShowEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
