package com.dallevex.nimo.living_room;

/**
 * Holds int ids for this module's four string resources as constants; the private constructor
 * blocks instances.
 */
public final class R$string {
    public static final int homepage_short_play_network_error = 1980039168;
    public static final int homepage_short_play_tab = 1980039169;
    public static final int live_room_playing = 1980039170;
    public static final int live_room_streaming = 1980039171;

    private R$string() {
    }
}
