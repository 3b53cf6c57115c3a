package com.dallevex.nimogameassist.rtmp.callback.event;

/**
 * An action for the live room from the capture side, e.g. 8 when the microphone cannot be
 * recorded and 11 when another app holds the screen capture.
 */
public class LiveToolActionEvent extends Event {
    private int action;

    public LiveToolActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
