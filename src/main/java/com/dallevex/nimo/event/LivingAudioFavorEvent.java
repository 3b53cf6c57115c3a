package com.dallevex.nimo.event;

/**
 * An audio room was stored as a favourite (isStore) or removed.
 */
public class LivingAudioFavorEvent {
    public final boolean isStore;
    public final long roomId;

    public LivingAudioFavorEvent(boolean isStore, long roomId) {
        this.isStore = isStore;
        this.roomId = roomId;
    }
}
