package com.dallevex.nimogameassist.manager.paramconst;

/**
 * The modes of a streamer's room that RoomModeManager holds: how the room is shown and whether it
 * is a video or a voice room.
 */
public class RoomModeConst {

    public enum RoomShowMode {
        PORTRAIT,
        LANDSCAPE
    }

    public enum RoomTypeMode {
        VIDEO_ROOM,
        VOICE_ROOM
    }
}
