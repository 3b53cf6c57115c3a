/*
 * Shared voice-room limits and timing values; one is read from configuration and the rest are
 * fixed.
 */
package com.dallevex.nimogameassist.voice_room.bean;

import com.dallevex.nimogameassist.manager.SreManager;

/**
 * 语音房间常数接口
 */
public interface AudioRoomConst {

    int MAX_SEAT_SIZE = 10;

    int RETRY_TIMES = 3;

    int REQUEST_TIMEOUT = 10 * 1000;

    /**
     * 10 - 2 = 8.
     */
    int MAX_SPEAKERS = MAX_SEAT_SIZE - 2;

    /**
     * Not a compile-time constant, so it is read once when this interface is first initialized.
     */
    int HEARTBEAT_INTERVAL = SreManager.getInstance().getIntConfig("VOICE_ROOM_HEARTBEAT_INVTERVAL",20);

}
