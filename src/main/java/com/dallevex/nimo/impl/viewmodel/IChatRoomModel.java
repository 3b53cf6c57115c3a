/*
 * Supplies a room's chat history as an Observable, keyed by room id.
 */
package com.dallevex.nimo.impl.viewmodel;

import io.reactivex.Observable;

public interface IChatRoomModel {
    Observable fetchRoomHistory(long roomId);
}
