/*
 * Builds chat-room requests stamped with the current user and sends them through one of two
 * service proxies. When isNs is true a call goes through NS.get(LivingRoomServiceNs.class); when
 * false it goes through RetrofitManager.get(LivingRoomService.class). Both paths subscribe on the
 * io scheduler and deliver on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.dallevex.nimo.entity.jce.ScenarizedChatRsp;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.model.IChatRoomModel;
import com.dallevex.nimo.repository.living_room.request.GetByLanguageReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @des: 直播间聊天相关模式层
 */
public class ChatRoomModelImpl implements IChatRoomModel {


    @Override
    public Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg2(long roomArg, boolean isNs) {
        // The request is built, and RepositoryUtil.getUser() is read, when this method is called,
        // not when the Observable is subscribed.
        GetRoomHistoryMsgReq req = new GetRoomHistoryMsgReq();
        req.setLRoomId(roomArg);
        req.setUser(RepositoryUtil.getUser());

        // Only the service proxy differs between the branches and the threading is the same, so a
        // change to one branch needs the same change in the other.
        if(isNs){
            return NS.get(LivingRoomServiceNs.class).getRoomHistoryMsg(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return RetrofitManager.get(LivingRoomService.class).getRoomHistoryMsg(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<ScenarizedChatRsp> getScenarizedChat2(long langId, boolean isNs) {
        GetByLanguageReq scenarizedChatReq = new GetByLanguageReq();
        // langId goes into the request unchanged; both branches send this same request object.
        scenarizedChatReq.setILangId(langId);
        scenarizedChatReq.setUser(RepositoryUtil.getUser());

        if(isNs){
            return NS.get(LivingRoomServiceNs.class).getScenarizedChat(scenarizedChatReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return RetrofitManager.get(LivingRoomService.class).getScenarizedChat(scenarizedChatReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
