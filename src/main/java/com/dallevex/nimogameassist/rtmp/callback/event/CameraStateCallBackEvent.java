package com.dallevex.nimogameassist.rtmp.callback.event;

/**
 * Posted when the capture side has opened or released the camera: open tells which, enabled
 * whether it worked.
 */
public class CameraStateCallBackEvent extends Event {
    public boolean open;
    public boolean enabled;

    public CameraStateCallBackEvent(boolean open, boolean enabled) {
        this.open = open;
        this.enabled = enabled;
    }
}
