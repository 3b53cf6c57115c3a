package com.dallevex.nimogameassist.rtmp.capture;

/**
 * The switches last given to CaptureHelper, kept so they can be applied again to a collection that
 * is made later: pending for video (true pauses it), showing for audio (on until switched off),
 * enabled for the overlay.
 */
class ShowState {
    boolean pending;
    boolean showing = true;
    boolean enabled;
}
