package com.dallevex.nimo.event;

/**
 * A change of the audio room's charm values, by notice type (1072, 1073).
 */
public class LivingCharmEvent {
    private final int type;

    public LivingCharmEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
