package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

/**
 * Where a barrage surface draws: the room's player, the floating window, or a video show.
 */
public enum RenderType {
    LIVING_ROOM,
    FLOATING_LIVING_ROOM,
    VIDEO_SHOW
}
