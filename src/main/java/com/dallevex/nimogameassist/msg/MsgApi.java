package com.dallevex.nimogameassist.msg;

import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.nimobase.UserId;
import com.duowan.NimoStreamer.GetUserProfileReq;
import com.duowan.NimoStreamer.GetUserProfileRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.SetUserProfileReq;
import com.duowan.NimoStreamer.SetUserProfileRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.bean.request.SessionHistoryReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.dallevex.nimogameassist.bean.response.MsgSessionRsp;
import com.dallevex.nimogameassist.bean.response.SessionHistoryRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 私信接口: each request carries the current user's id.
 */
public class MsgApi {

    private static MsgService getService() {
        return HttpManager.getInstance().create2(MsgService.class);
    }

    /**
     * msgBody is sent as its JCE bytes, with msgType as its data type.
     */
    public static Observable<MsgSendRsp> sendMsg(long sessionId, int msgType, JceStruct msgBody, long clientMsgId) {
        MsgSendReq req = new MsgSendReq(TAFUserInfoApi.getUserId(), sessionId, msgType, msgBody.toByteArray(), clientMsgId);
        return getService().sendMsg(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<MarkReadRsp> markRead(long sessionId, long msgId) {
        MarkReadReq req = new MarkReadReq(sessionId, msgId, TAFUserInfoApi.getUserId());
        return getService().markRead(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<MsgSessionRsp> getMsgSession(long sessionId, String syncKey) {
        MsgSessionReq req = new MsgSessionReq();
        req.setTUserId(TAFUserInfoApi.getUserId());
        req.setLId(sessionId);
        req.setSSyncKey(syncKey);
        return getService().getMsgSession(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<SessionHistoryRsp> getSessionHistory(String syncKey) {
        UserId user = TAFUserInfoApi.getUserId();
        SessionHistoryReq req = new SessionHistoryReq(new com.dallevex.nimogameassist.bean.request.UserId(user.lUid,
                user.sGuid, user.sToken, user.sUA, user.sCookie, user.sLang, user.sUDBVer, user.iRegOrigin,
                user.sCountry, user.sRegion, user.sOpSeq), syncKey);
        return getService().getSessionHistory(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GetUserProfileRsp> getUserProfile(ArrayList<String> keys) {
        GetUserProfileReq req = new GetUserProfileReq();
        req.setTUserId(TAFUserInfoApi.getUserId());
        req.setVArgs(keys);
        return getService().getUserProfile(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<SetUserProfileRsp> setUserProfile(Map<String, String> settings) {
        SetUserProfileReq req = new SetUserProfileReq();
        req.setTUserId(TAFUserInfoApi.getUserId());
        req.setMUserProfile(settings);
        return getService().setUserProfile(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }
}
