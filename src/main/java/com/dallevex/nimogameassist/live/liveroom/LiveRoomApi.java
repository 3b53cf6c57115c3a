/*
 * Builds request beans for live-room calls and sends them through LiveRoomService, each returning
 * an Observable composed with the shared RxSchedulers transformer. The two user-info calls and the
 * mute call embed a UserId header from buildUserId, which reads the current login state from
 * UserMgr and UdbApi, and they post to the WUP base URL. The watermark report and the royal-level
 * lookup instead serialize their request with toString and AES-encrypt it with the key CommonUtil
 * returns for the request's key type. They then post the ciphertext and that key type as form
 * fields.
 */
package com.dallevex.nimogameassist.live.liveroom;

import android.text.TextUtils;

import com.dallevex.nimogameassist.bean.request.ForbidUserMessageReq;
import com.dallevex.nimogameassist.bean.request.GetUserInfoReq;
import com.dallevex.nimogameassist.bean.request.TextStreamReportReq;
import com.dallevex.nimogameassist.bean.request.UserId;
import com.dallevex.nimogameassist.bean.request.UserRoyalLevelReq;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.bean.response.GetUserInfoRsp;
import com.dallevex.nimogameassist.bean.response.UserRoyalLevelRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;

public class LiveRoomApi {

    /**
     * Obtained from HttpManager's create2 on every call; any caching of the proxy is left to
     * HttpManager.
     */
    private static LiveRoomService getLiveRoomService() {
        return HttpManager.getInstance().create2(LiveRoomService.class);
    }

    /**
     * With no logged-in user (getUserInfo() is null) the uid is 0 and the token is empty, so the
     * header still builds. sUA joins channel name, version name and a fixed store name with '&',
     * as in <channel>&<version>&GooglePlay, and sUDBVer falls back to 1.0 when there is no login
     * data.
     */
    private static UserId buildUserId() {
        UserId userId = new UserId();
        userId.setLUid(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId());
        userId.setSToken(UserMgr.getInstance().getUserInfo() == null ? "" : UdbApi.getToken());
        userId.setSUA(SystemUtil.getChannelName() + "&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&" + "GooglePlay");
        userId.setSLang(SystemUtil.getLanguageCode());
        userId.setIRegOrigin(0);
        userId.setSGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        userId.setSUDBVer(UserMgr.getInstance().getLoginData() == null ? "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
        return userId;
    }

    /**
     * Puts gameId into lUidLocal, so it builds exactly the same request as
     * getUserInfoWithLocalUid, with the second argument in that slot.
     */
    public static Observable<GetUserInfoRsp> getUserInfo2(long uid, long gameId) {
        GetUserInfoReq req = new GetUserInfoReq();
        req.setUser(buildUserId());
        req.setLUserId(uid);
        req.setLUidLocal(gameId);
        return getLiveRoomService().getUserInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取用户信息
     */
    public static Observable<GetUserInfoRsp> getUserInfoWithLocalUid(long uid, long lUidLocal) {
        GetUserInfoReq req = new GetUserInfoReq();
        req.setUser(buildUserId());
        req.setLUserId(uid);
        req.setLUidLocal(lUidLocal);
        return getLiveRoomService().getUserInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }


    /**
     * uudi carries the room id as text. Null or empty sends room 0; otherwise it is trimmed and
     * parsed. A non-numeric value makes Long.valueOf throw NumberFormatException on the caller's
     * thread before any request exists. timeS goes to lTimeS unchanged.
     */
    public static Observable<ForbidUserMessageRsp> forbidUserMessage2(long uid, String uudi, long timeS) {
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(buildUserId());
        req.setLRoomId(TextUtils.isEmpty(uudi) ? 0 : Long.valueOf(uudi.trim()));
        req.setLTimeS(timeS);
        req.setLForbidUid(uid);
        return getLiveRoomService().forbidUserMessage(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<BaseRsp> reportWatermark(String content){
        TextStreamReportReq req = new TextStreamReportReq();
        req.content = content;
        // The request's key type picks the AES key and is also sent unencrypted as the keyType
        // field, so both must come from the same request object.
        String encryptedText = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()), req.toString());
        return getLiveRoomService().watermarkReport(BaseConstant.API_BASE_URL, encryptedText, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<UserRoyalLevelRsp> getUserRoyalLevel2(long uid){
        UserRoyalLevelReq req = new UserRoyalLevelReq();
        req.udbUserId = uid;
        String encryptedText = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()), req.toString());
        // Posts to VIP_API_URL rather than API_BASE_URL, and only udbUserId is set before the
        // request is serialized.
        return getLiveRoomService().getUserRoyalLevel(BaseConstant.VIP_API_URL, encryptedText, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }
}
