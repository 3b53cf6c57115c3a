package com.dallevex.nimo.event;

/**
 * Asks the room to show (or hide) one of its game panels, named by tag (GoldWebFragment,
 * LuTurnWebFragment, RouletteWebFragment, FishingWebFragment, ShakeWebFragment): the landscape
 * root handles the landscape requests, the portrait screens the others.
 */
public class GoldSlotEvent {
    private final int roomType;
    private final boolean show;
    private final boolean landscape;
    private final String tag;

    public GoldSlotEvent(int roomType, boolean show, boolean landscape, String tag) {
        this.roomType = roomType;
        this.show = show;
        this.landscape = landscape;
        this.tag = tag;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public String getTag() {
        return tag;
    }
}
