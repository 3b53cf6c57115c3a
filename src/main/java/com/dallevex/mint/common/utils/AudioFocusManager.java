package com.dallevex.mint.common.utils;

/**
 * Holds the listener that is told when the media client's audio focus changes.
 */
public class AudioFocusManager {

    public interface AudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    private AudioFocusChangeListener listener;

    public void setListener(AudioFocusChangeListener listener) {
        this.listener = listener;
    }

    /** The focus is given up; the listener hears AUDIOFOCUS_LOSS (-1). */
    public void abandonFocus() {
        AudioFocusChangeListener l = listener;
        if (l != null) {
            l.onAudioFocusChange(-1);
        }
    }

    public void reset() {
        listener = null;
    }
}
