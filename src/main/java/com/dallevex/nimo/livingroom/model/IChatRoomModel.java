/*
 * Declares two room-scoped chat reads, each emitting a whole List of LivingRoomMessageEvent per
 * Observable item rather than single events.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import io.reactivex.Observable;

import java.util.List;

public interface IChatRoomModel {
    Observable<List<LivingRoomMessageEvent>> getChatHistory(long roomId);

    Observable<List<LivingRoomMessageEvent>> getChatMessages(long roomId);
}
