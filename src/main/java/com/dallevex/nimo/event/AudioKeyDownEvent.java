package com.dallevex.nimo.event;

/**
 * A volume key was pressed; pages that play muted videos turn their sound on.
 */
public class AudioKeyDownEvent {
    private final int keyCode;

    public AudioKeyDownEvent(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
