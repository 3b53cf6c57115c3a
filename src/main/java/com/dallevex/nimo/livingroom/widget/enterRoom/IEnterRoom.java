/*
 * Callbacks for the show, finish and cancel of an enter-room effect, implemented by
 * EnterRoomEffectView.
 */
package com.dallevex.nimo.livingroom.widget.enterRoom;

interface IEnterRoom {

    void show();

    void onFinish();

    void onCancel();
}
