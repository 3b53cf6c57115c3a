package com.dallevex.nimo.living_room.ui.widget.enterRoom;

/**
 * An entrance item tells its container (EnterRoomEffectView) that its show started, ended or
 * was cancelled.
 */
public interface IEnterRoom {

    void onEnterStart();

    void onEnterEnd();

    void onEnterCancel();
}
