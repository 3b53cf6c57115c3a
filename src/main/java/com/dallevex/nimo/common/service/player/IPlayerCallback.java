/*
 * Receives a player's playback events: start, completion and error.
 */
package com.dallevex.nimo.common.service.player;

public interface IPlayerCallback {

    void onStart();

    void complete();

    void onError();
}
