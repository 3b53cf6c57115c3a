/*
 * Sends chat messages for a room through BarrageServiceNs in two forms. The full form carries the
 * sender's user id, nickname, category, mentions and optional extra data. The simpler paid-chat
 * form is addressed by anchor id. Both return Observables subscribed on the io scheduler with no
 * observeOn, so emissions are not moved to the main thread here.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.calnorel.wup.paychat.SendPayChatReq;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BarrageModelImpl implements IBarrageModel {
    @Override
    public Observable sendBarrage(long lRoomId, String sContent, int iMsgCategory, ArrayList atSomeone, Map extraData) {
        SendMessageReq req = new SendMessageReq();
        req.user = RepositoryUtil.buildUserId();
        req.sNickName = AppProvider.getUserInfo().getNickName();
        req.lRoomId = lRoomId;
        req.sContent = sContent;
        req.iMsgCategory = iMsgCategory;
        req.setVAtSomeone(atSomeone);
        req.iVersion = 3;
        // The caller's map is copied into a new HashMap, so later changes to that map do not alter
        // the request. With null, mExtraData keeps whatever value the request object gave it.
        if (extraData != null) {
            req.mExtraData = new HashMap<>();
            req.mExtraData.putAll(extraData);
        }
        return NS.get(BarrageServiceNs.class)
                .sendMessage(req)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable sendBarrageSimple(long lAnchorId, String sContent, int type, ArrayList atSomeone) {
        SendPayChatReq req = new SendPayChatReq();
        req.lAnchorId = lAnchorId;
        req.sContent = sContent;
        req.iType = type;
        req.tUser = RepositoryUtil.buildUserId();
        req.setVAtSomeone(atSomeone);
        return NS.get(BarrageServiceNs.class)
                .sendPayChatMessage(req)
                .subscribeOn(Schedulers.io());
    }
}
