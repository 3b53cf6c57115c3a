/*
 * Declares the chat-room data calls, each returning an Observable, with isNs letting callers
 * choose between two transport paths.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.dallevex.nimo.entity.jce.ScenarizedChatRsp;

import io.reactivex.Observable;

public interface IChatRoomModel {

    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg2(long roomArg, boolean isNs);

    Observable<ScenarizedChatRsp> getScenarizedChat2(long langId, boolean isNs);
}
