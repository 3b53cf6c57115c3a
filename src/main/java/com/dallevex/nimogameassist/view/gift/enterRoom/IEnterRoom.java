/*
 * Callbacks from VipItemView that let EnterRoomEffectView track when an entry animation starts and
 * ends.
 */
package com.dallevex.nimogameassist.view.gift.enterRoom;

interface IEnterRoom {

    void onPlayStarted();

    void onPlayFinished();

    void onPlayCancelled();

}
