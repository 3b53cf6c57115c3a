/*
 * Builds a chat send request for a room, with the message text, user id and nickname, and posts it
 * through an HTTP service to the WUP base URL, returning the response as an Observable.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

public class SendMessageApi {

    private static SendMessageService createService() {
        // Creates a new service instance on every send, through HttpManager's create2.
        return HttpManager.getInstance().create2(SendMessageService.class);
    }

    public static Observable<SendMessageRsp> sendMessage(long roomId, String s) {
        SendMessageReq req = new SendMessageReq();
        req.setLRoomId(roomId);
        req.setSContent(s);
        req.setUser(TAFUserInfoApi.getUserId());
        // Uses an empty nickname when UserMgr has no user info, so the request is still sent.
        req.setSNickName(UserMgr.getInstance().getUserInfo() == null ? "" :
                UserMgr.getInstance().getUserInfo().nickName);
        return createService().SendMessageReq(BaseConstant.WUP_BASE_URL, req);
    }
}
