/*
 * Builds a history request from the room id and the current user id, sends it through the service
 * obtained from NS, and returns the response stream. The network work runs on an IO thread and the
 * response is delivered on the Android main thread, so subscribers may update UI state directly.
 */
package com.dallevex.nimo.impl.viewmodel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.PublicScreenLivingRoomServiceNs;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatRoomModelImpl implements IChatRoomModel {

    @Override
    public Observable fetchRoomHistory(long roomId) {
        GetRoomHistoryMsgReq getRoomHistoryMsgReq = new GetRoomHistoryMsgReq();
        getRoomHistoryMsgReq.setLRoomId(roomId);
        getRoomHistoryMsgReq.setUser(NiMoAppApi.getUserId());
        return NS.get(PublicScreenLivingRoomServiceNs.class).getRoomHistoryMsg(getRoomHistoryMsgReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
