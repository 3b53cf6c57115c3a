package com.dallevex.nimo.event;

/**
 * The sound of the personal page's videos was switched off (mute) or on.
 */
public class PersonalAudioChangeEvent {
    private final boolean mute;

    public PersonalAudioChangeEvent(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
