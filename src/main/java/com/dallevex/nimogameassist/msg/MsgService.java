package com.dallevex.nimogameassist.msg;

import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.duowan.NimoStreamer.GetUserProfileReq;
import com.duowan.NimoStreamer.GetUserProfileRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.SetUserProfileReq;
import com.duowan.NimoStreamer.SetUserProfileRsp;
import com.dallevex.nimogameassist.bean.request.SessionHistoryReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.dallevex.nimogameassist.bean.response.MsgSessionRsp;
import com.dallevex.nimogameassist.bean.response.SessionHistoryRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 私信: sessions, history, read marks, sending and the message settings.
 */
public interface MsgService {

    @UdbParam(key = "sendMsg", value = "nimoui")
    @POST("{prefix}/nimoui/sendMsg")
    Observable<MsgSendRsp> sendMsg(@Path(value = "prefix", encoded = true) String prefix, @Body MsgSendReq req);

    @UdbParam(key = "markRead", value = "nimoui")
    @POST("{prefix}/nimoui/markRead")
    Observable<MarkReadRsp> markRead(@Path(value = "prefix", encoded = true) String prefix, @Body MarkReadReq req);

    @UdbParam(key = "getMsgSession", value = "nimoui")
    @POST("{prefix}/nimoui/getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Path(value = "prefix", encoded = true) String prefix, @Body MsgSessionReq req);

    @UdbParam(key = "getSessionHistory", value = "nimoui")
    @POST("{prefix}/nimoui/getSessionHistory")
    Observable<SessionHistoryRsp> getSessionHistory(@Path(value = "prefix", encoded = true) String prefix, @Body SessionHistoryReq req);

    @UdbParam(key = "getUserProfile", value = "nimoui")
    @POST("{prefix}/nimoui/getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Path(value = "prefix", encoded = true) String prefix, @Body GetUserProfileReq req);

    @UdbParam(key = "setUserProfile", value = "nimoui")
    @POST("{prefix}/nimoui/setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Path(value = "prefix", encoded = true) String prefix, @Body SetUserProfileReq req);
}
