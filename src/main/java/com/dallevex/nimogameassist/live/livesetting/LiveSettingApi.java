/*
 * Builds the app's requests for live rooms, statistics, follows, balances, push and configuration,
 * and sends each one from a static method that returns an RxJava Observable. There are two
 * transport paths. startLive, getPushInfo, getPushState and getRoomInfo go through the
 * ILiveRoomWupApi obtained from NS. Every other method calls a LiveSettingService obtained from
 * HttpManager. Most HTTP calls follow the same order: build a request object, get a key from
 * CommonUtil.getKeyForType for that request's key type, AES-encrypt the request's toString with
 * it, then pass the ciphertext, the key type and a base URL to the service. The WUP-style requests
 * share the identity block from buildUserId, and most results are switched to the io-to-main
 * scheduler before return.
 */
package com.dallevex.nimogameassist.live.livesetting;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.NimoStreamer.StartLiveParam;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimogameassist.bean.live.LiveNewRecordDetailRep;
import com.dallevex.nimogameassist.bean.request.CheckUnionAccountRequest;
import com.dallevex.nimogameassist.bean.request.ConfigsRequest;
import com.dallevex.nimogameassist.bean.request.FollowAnchorV3Request;
import com.dallevex.nimogameassist.bean.request.GetIMPushSwitchRequest;
import com.dallevex.nimogameassist.bean.request.GetPropsListReq;
import com.dallevex.nimogameassist.bean.request.GetPushInfoReq;
import com.dallevex.nimogameassist.bean.request.GetPushStateReq;
import com.dallevex.nimogameassist.bean.request.LiveSettingReq;
import com.dallevex.nimogameassist.bean.request.NewFanListRequest;
import com.dallevex.nimogameassist.bean.request.NewFollowListRequest;
import com.dallevex.nimogameassist.bean.request.NoticeLiveStopReq;
import com.dallevex.nimogameassist.bean.request.RecruiteTitleRequest;
import com.dallevex.nimogameassist.bean.request.RelationShipAndFanCountRequest;
import com.dallevex.nimogameassist.bean.request.ReportShareRequest;
import com.dallevex.nimogameassist.bean.request.RoomInfoReq;
import com.dallevex.nimogameassist.bean.request.SetIMPushSwitchRequest;
import com.dallevex.nimogameassist.bean.request.StreamInfo;
import com.dallevex.nimogameassist.bean.request.UpdateInformStatusRequest;
import com.dallevex.nimogameassist.bean.request.UserId;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.bean.response.EndLiveRsp;
import com.dallevex.nimogameassist.bean.response.FanListsRsp;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.bean.response.FollowAnchorV3Rsp;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.GetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.GetPropsListRsp;
import com.dallevex.nimogameassist.bean.response.GetPushInfoRsp;
import com.dallevex.nimogameassist.bean.response.GetPushStateRsp;
import com.dallevex.nimogameassist.bean.response.GiftBalanceResp;
import com.dallevex.nimogameassist.bean.response.LiveRecordDateResponse;
import com.dallevex.nimogameassist.bean.response.LiveRecordDetailResponse;
import com.dallevex.nimogameassist.bean.response.LiveSettingRsp;
import com.dallevex.nimogameassist.bean.response.NewFanListRsp;
import com.dallevex.nimogameassist.bean.response.NewFollowListRsp;
import com.dallevex.nimogameassist.bean.response.OpeningStatusRsp;
import com.dallevex.nimogameassist.bean.response.PkActivityRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.bean.response.RelationShipAndFanCountRsp;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.bean.response.SetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.ShowTypeListRsp;
import com.dallevex.nimogameassist.bean.response.StartLiveTypeRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.UserSignContractInfoRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.openlive.wup.ILiveRoomWupApi;
import com.dallevex.nimogameassist.rtmp.model.LivingOptions;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of static request builders; it has no fields, so every method reads login,
 * language and country state at the moment it is called.
 */
public class LiveSettingApi {

    /**
     * Asked of HttpManager on every call instead of being kept in a field, so each request method
     * gets its service at the point it sends.
     */
    private static LiveSettingService getLiveSettingService() {
        return HttpManager.getInstance().create2(LiveSettingService.class);
    }

    /**
     * Assembles the identity block used by getPushInfo, getPushState, reportShare3, getPropsList2
     * and noticeLiveStop2 from the current login state. When no user info is present, the uid
     * becomes 0 and the token the empty string, so a logged-out caller still gets an object with
     * every field set.
     */
    private static UserId buildUserId() {
        UserId user = new UserId();
        user.setLUid(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId);
        String token = UserMgr.getInstance().getUserInfo() == null ? "" : UdbApi.getToken();
        user.setSToken(token);
        // The user agent joins the channel name, the app version name and a fixed store label with
        // '&'. For example, channel "c1" and version "2.3" give "c1&2.3&" followed by the label.
        // The version comes from the core.util SystemUtil, a different class from the imported
        // SystemUtil used for the channel.
        String ua = SystemUtil.getChannelName() + "&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&" + "GooglePlay";
        user.setSUA(ua);
        user.setSLang(SystemUtil.getLanguageCode());
        user.setIRegOrigin(0);
        user.setSGuid(SystemUtil.getNsLaunchValue());
        // The UDB version falls back to "1.0" only when login data is missing. When login data
        // exists, its cookie is dereferenced directly, so it must not be null.
        user.setSUDBVer(UserMgr.getInstance().getLoginData() == null ? "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
        user.setSCountry(LanguageProperties.INSTANCE.getCountryCode());
        return user;
    }

    /**
     * Converts the settings request into a StartLiveParam, sends it over the WUP room API, and
     * reshapes the returned LiveRoomView into the LiveSettingRsp that callers expect. Only theme,
     * type, room id and lcid are sent; other fields of the request are not read here.
     */
    public static Observable<LiveSettingRsp> startLive(LiveSettingReq request) {
        CommonUtil.getKeyForType(request.getKeyType());
        StartLiveParam param = new StartLiveParam();
        BaseParam baseParam = new BaseParam();
        // The base parameter's user id comes from TAFUserInfoApi rather than from buildUserId,
        // unlike the push-info calls below.
        baseParam.setUserId(TAFUserInfoApi.getUserId());
        param.setBaseParam(baseParam);
        param.setRoomTheme(request.roomTheme);
        param.setRoomType(request.roomType);
        param.setRoomId(request.roomId);
        // Narrowing cast to int: an lcid outside the int range does not survive unchanged.
        param.setLcid((int) request.lcid);
        return NS.get(ILiveRoomWupApi.class).startLive(param)
                .map(new Function<LiveRoomView,LiveSettingRsp>() {
                    @Override
                    public LiveSettingRsp apply(LiveRoomView liveRoomView) throws Exception {
                        LiveSettingRsp rsp = new LiveSettingRsp();
                        LiveSettingRsp.StartLiveInfo info = new LiveSettingRsp.StartLiveInfo();
                        // anchorId and roomType are narrowed to int here, so values beyond the int
                        // range wrap around in the response.
                        info.setAnchorId((int) liveRoomView.anchorId);
                        info.setAnchorName(liveRoomView.anchorName);
                        info.setId(liveRoomView.id);
                        info.setRoomSort(liveRoomView.roomSort);
                        info.setRoomTheme(liveRoomView.roomTheme);
                        info.setRoomType((int) liveRoomView.roomType);
                        rsp.setData(info);
                        return rsp;
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Requests push information for an existing room. bCreateNew is always false here, so this
     * path never asks for a new room. The stream description is read from LivingOptions at call
     * time, so the encoder settings must be chosen before calling. isKick is passed straight
     * through as bKickOther.
     */
    public static Observable<GetPushInfoRsp> getPushInfo( long roomId, boolean isKick) {
        GetPushInfoReq request = new GetPushInfoReq();
        request.bCreateNew = false;
        request.lRoomId = roomId;
        request.user = buildUserId();
        request.bKickOther = isKick;
        LivingParams livingParams = LivingOptions.getLivingParams();
        StreamInfo info = new StreamInfo();
        info.setIWidth(livingParams.getVideoWidth());
        info.setIHeight(livingParams.getVideoHeight());
        info.setIFrameRate(livingParams.getVideoFrameRate());
        // The configured video bitrate is reported in the bandwidth field.
        info.setIBandWidth(livingParams.getVideoBitrate());
        // The codec names are fixed as AAC and AVC whatever LivingParams holds.
        info.setSAudioCode("AAC");
        info.setSVideoCode("AVC");
        request.setTStreamInfo(info);
        return NS.get(ILiveRoomWupApi.class).getPushInfo(request)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Queries the push state of a room with the same identity block as getPushInfo; no stream
     * description is attached.
     */
    public static Observable<GetPushStateRsp> getPushState(long roomId) {
        GetPushStateReq request = new GetPushStateReq();
        request.lRoomId = roomId;
        request.user = buildUserId();
        return NS.get(ILiveRoomWupApi.class).getPushState(request)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The country prefers LanguageProperties and falls back to the user's stored country only when
     * that value is null or empty. For example, a local value of "" and a stored value of "BR"
     * send "BR".
     */
    public static Observable<GameListSettingRsp> getGameList() {
        String countryCode = TextUtils.isEmpty(LanguageProperties.INSTANCE.getCountryCode()) ?
                UserMgr.getInstance().getCountryCode() : LanguageProperties.INSTANCE.getCountryCode();
        // Adds no parameters of its own, so the encrypted payload holds only what
        // BaseAccountRequest itself produces.
        BaseAccountRequest request = new BaseAccountRequest() {
            @Override
            protected void setParams(Map<String, Object> params) {
            }
        };

        // The key must come from the same key type that is sent beside the ciphertext, so the
        // server can pick the matching key to decrypt.
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        // Language and country travel as separate arguments next to the ciphertext, not inside it.
        return getLiveSettingService().gameList(BaseConstant.API_BASE_URL, base64Str, request.getKeyType(), SystemUtil.getLanguageCode(), countryCode)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Fetches the current anchor's room through the WUP API and copies the LiveRoomView into a
     * RoomInfoRsp. The anchor id is filled in only when user info exists; otherwise RoomInfoReq's
     * own default is sent.
     */
    public static Observable<RoomInfoRsp> getRoomInfo() {
        RoomInfoReq request = new RoomInfoReq();
        if (UserMgr.getInstance().getUserInfo() != null) {
            request.setAnchorId(UserMgr.getInstance().getUdbUserId());
        }

        CommonUtil.getKeyForType(request.getKeyType());
        LiveRoomParam param = new LiveRoomParam();
        param.setAnchorId(request.getAnchorId());
        return NS.get(ILiveRoomWupApi.class).getLiveRoomInfoByAnchorId(param)
                .map(new Function<LiveRoomView,RoomInfoRsp>() {
                    @Override
                    public RoomInfoRsp apply(LiveRoomView liveRoomView) throws Exception {
                        RoomInfoRsp rsp = new RoomInfoRsp();
                        RoomInfoRsp.DataBean bean = new RoomInfoRsp.DataBean();
                        bean.setAnchorAnnouncement(liveRoomView.anchorAnnouncement);
                        bean.setAnchorAvatarUrl(liveRoomView.anchorAvatarUrl);
                        bean.setAnchorId(liveRoomView.anchorId);
                        bean.setAnchorName(liveRoomView.anchorName);
                        bean.setCreatedTime(liveRoomView.createdTime);
                        bean.setFanCount(liveRoomView.fanCount);
                        bean.setFollow(liveRoomView.isFollow);
                        bean.setId(liveRoomView.getId());
                        bean.setLcid(liveRoomView.lcid);
                        bean.setLcidText(liveRoomView.lcidText);
                        bean.setLiveStreamStatus(liveRoomView.liveStreamStatus);
                        bean.setOnlineStatus(liveRoomView.onlineStatus);
                        bean.setRoomNumbering(liveRoomView.roomNumbering);
                        bean.setRoomScreenshots(liveRoomView.getRoomScreenshots());
                        bean.setRoomSort(liveRoomView.roomSort);
                        bean.setRoomTheme(liveRoomView.roomTheme);
                        // roomType is narrowed to int, as in startLive.
                        bean.setRoomType((int) liveRoomView.roomType);
                        bean.setRoomTypeName(liveRoomView.roomTypeName);
                        bean.setUpdatedTime(liveRoomView.updatedTime);
                        rsp.setData(bean);
                        return rsp;
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 直播统计
     */
    public static Observable<LiveRecordDateResponse> getLiveRecordDate2() {
        // The payload map is empty and the key type is fixed at 1. The user id travels as a
        // separate argument instead.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        // No scheduler is composed here, so the caller decides which threads subscription and
        // delivery use.
        return getLiveSettingService().getLiveRecordDate(BaseConstant.API_BASE_URL, UserMgr.getInstance().getUdbUserId(), request.getKeyType(), base64Str);
    }

    /**
     * 获取直播记录详情
     */
    public static Observable<LiveRecordDetailResponse> getLiveRecordDetail2(String lRoomId, String startTime, String endTime) {
        // Uses the same empty payload with key type 1. The room id and the time bounds are passed
        // through as the strings received, without parsing.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        // Returned without a scheduler transform, like getLiveRecordDate2.
        return getLiveSettingService().getLiveRecordDetail(BaseConstant.API_BASE_URL, UserMgr.getInstance().getUdbUserId(),
                lRoomId, request.getKeyType(), base64Str, startTime, endTime);
    }

    /**
     * Same empty encrypted payload. The user id is 0 when no user info exists, and the start time
     * is passed without an end time.
     */
    public static Observable<LiveNewRecordDetailRep> getNewLiveRecordDetail2(String lRoomId, String startTime) {
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        // Unlike the two record calls above, this one applies ioToMain.
        return getLiveSettingService().getNewLiveRecordDetail(BaseConstant.API_BASE_URL, base64Str, UserMgr.getInstance().getUserInfo() != null
                ? UserMgr.getInstance().getUserInfo().udbUserId : 0, lRoomId,startTime)
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * 直播结束更新统计数据
     */
    public static Observable<EndLiveRsp> endLive(long anchorId, long roomId) {
        LogUtils.c("---qtw---anchorId:" + anchorId + "---roomId" + roomId);
        // The encrypted body is empty. The anchor and room ids reach the server only as separate
        // arguments.
        BaseRequest request = new BaseRequest() {

            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        // The argument order is base URL, ciphertext, key type, then anchorId and roomId.
        return getLiveSettingService().endLiveData(BaseConstant.API_BASE_URL, base64Str, request.getKeyType(), anchorId, roomId)
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * 获取粉丝数
     */
    public static Observable<FansCountResp> getFanCount(long userId) {
        // The userId goes inside the encrypted map here, not beside it, and the call targets the
        // follow service URL.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().fanCount(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }


    /**
     * 获取账户余额信息
     */
    public static Observable<GiftBalanceResp> getGiftBalance(final long userId) {
        // The balance payload carries the caller's userId together with businessId 1004, the
        // current token and version "1.0". When no user info exists, udbUserId is sent as the
        // empty string while the token is still read.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                UserInfo userInfo;
                Map<String, Object> tParam = new HashMap<>();
                userInfo = UserMgr.getInstance().getUserInfo();
                tParam.put("userId", userId);
                tParam.put("businessId", 1004);
                tParam.put("udbUserId", userInfo == null ? "" : userInfo.udbUserId);
                tParam.put("bizToken", UdbApi.getToken());
                tParam.put("version", "1.0");
                return tParam;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        LogUtils.c("---qtw---countryCode:" + UserMgr.getInstance().getCountryCode());
        // Sends the nullable form of the stored country code; the log line above prints the
        // non-null getter instead.
        return getLiveSettingService().giftBalance(BaseConstant.PAY_BASE_URL, base64Str, request.getKeyType(), UserMgr.getInstance().getCountryCodeOrNull())
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * 更新消息
     */
    public static Observable<BaseRsp> updateAnchorAnnouncement2(LiveSettingReq request) {
        // Encrypts the caller's LiveSettingReq as-is, using the key type that request reports, so
        // all content is set by the caller.
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().updateAnchorAnnouncement(BaseConstant.API_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * A null or non-numeric room id is caught and replaced by 0 instead of failing. For example,
     * "abc" makes Long.valueOf throw, and the request carries 0.
     */
    public static Observable<TafNoReturnRsp> reportShare3(String lRoomId) {
        ReportShareRequest request = new ReportShareRequest();
        try {
            request.lRoomId = Long.valueOf(lRoomId);
        } catch (Exception e) {
            request.lRoomId = 0L;
        }
        request.user = buildUserId();

        // The request object is handed to the service directly, with no AES step, unlike the
        // map-based calls.
        return getLiveSettingService().reportShare(BaseConstant.WUP_BASE_URL, request)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Requests the props list for the current language. The md5 is set only when non-empty, so
     * null or "" leaves sMd5 at the request's default. The client type "200" and version 4 are
     * fixed.
     */
    public static Observable<GetPropsListRsp> getPropsList2(String md5) {
        GetPropsListReq req = new GetPropsListReq();
        req.user = buildUserId();
        req.sLang = SystemUtil.getLanguageCode();

        if (!TextUtils.isEmpty(md5)) {
            req.sMd5 = md5;
        }

        req.sClientType = "200";
        req.iVersion = 4;

        // Subscribes and observes on Schedulers.io() instead of ioToMain, so subscribers do not run
        // on the main thread.
        return getLiveSettingService().getPropsList(BaseConstant.WUP_BASE_URL, req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The method's pageSize and pageNum map to the keys "pageCount" and "pageIndex". The user key
     * is spelled "userID" and falls back to the empty string without user info.
     */
    public static Observable<FanListsRsp> getFanList(final int pageSize,
                                                     final int pageNum) {
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                UserInfo userInfo;
                Map<String, Object> tParam = new HashMap<>();
                userInfo = UserMgr.getInstance().getUserInfo();
                tParam.put("pageCount", pageSize);
                tParam.put("pageIndex", pageNum);
                tParam.put("userID", userInfo == null ? "" : userInfo.udbUserId);
                return tParam;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().fanList(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric room id before any
     * Observable is returned, so the error reaches the caller directly rather than through
     * onError, unlike reportShare3.
     */
    public static Observable<TafNoReturnRsp> noticeLiveStop2(String lRoomId, String sPushUrl) {
        NoticeLiveStopReq request = new NoticeLiveStopReq();
        request.lRoomId = Long.parseLong(lRoomId);
        request.setUser(buildUserId());
        request.sPushUrl = sPushUrl;

        // Like getPropsList2, both subscription and observation use Schedulers.io().
        return getLiveSettingService().noticeLiveStop(BaseConstant.WUP_BASE_URL, request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * 获取当前用户余额
     */
    public static Observable<GiftBalanceResp> getCurrentUserGiftBalance() {
        // Without user info, userId and udbUserId are sent as the empty string. Uses businessId
        // 1002, unlike getGiftBalance.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                UserInfo userInfo;
                Map<String, Object> tParam = new HashMap<>();
                userInfo = UserMgr.getInstance().getUserInfo();
                // Reads userId from the stored user info instead of taking it as a parameter as
                // getGiftBalance does.
                tParam.put("userId", userInfo == null ? "" : userInfo.userId);
                tParam.put("businessId", 1002);
                tParam.put("udbUserId", userInfo == null ? "" : userInfo.udbUserId);
                tParam.put("bizToken", UdbApi.getToken());
                tParam.put("version", "1.0");
                return tParam;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().giftBalance(BaseConstant.PAY_BASE_URL, base64Str, request.getKeyType(), UserMgr.getInstance().getCountryCodeOrNull())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 直播间模式列表
     */
    public static Observable<StartLiveTypeRsp> getStartLiveModeList2() {
        // Empty payload with key type 1. The country sent is always the LanguageProperties value,
        // with no fallback to the user's stored country.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        LogUtils.c("---qtw---region" + LanguageProperties.INSTANCE.getCountryCode());

        LogManager.info(7, "SplashActivity", "vexo permission getStartLiveModeList request post");
        return getLiveSettingService().getStartLiveModeList(BaseConstant.API_BASE_URL, base64Str, request.getKeyType(), LanguageProperties.INSTANCE.getCountryCode())
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * The payload comes only from BaseAccountRequest. The country is taken from LanguageProperties
     * alone, and the language is sent separately.
     */
    public static Observable<ShowTypeListRsp> getShowTypeList() {

        BaseAccountRequest request = new BaseAccountRequest() {
            @Override
            protected void setParams(Map<String, Object> params) {

            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().showListByCountry(BaseConstant.API_BASE_URL, base64Str, request.getKeyType(),
                LanguageProperties.INSTANCE.getCountryCode(),
                SystemUtil.getLanguageCode())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The arguments reach NewFanListRequest as pageSize, pageNum, dbUserId, which reverses the
     * first two parameters of this method.
     */
    public static Observable<NewFanListRsp> getNewFanList2(final int pageNum, final int pageSize, final long dbUserId) {
        NewFanListRequest request = new NewFanListRequest(pageSize, pageNum, dbUserId);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getNewFanList(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    public static Observable<NewFollowListRsp> getNewFollowList2(final int pageNum,
                                                                 final int pageSize, final long dbUserId) {
        // The arguments reach NewFollowListRequest in this method's own order: pageNum, pageSize,
        // dbUserId.
        NewFollowListRequest request = new NewFollowListRequest(pageNum, pageSize, dbUserId);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getNewFollowList(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The language code is passed in two argument positions, with the user's stored country
     * between them.
     */
    public static Observable<RecruiteTitleRsp> getRecruiteTitle2() {
        RecruiteTitleRequest request = new RecruiteTitleRequest();
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getRecruiteTitle(BaseConstant.API_BASE_URL, base64Str,
                request.getKeyType(), SystemUtil.getLanguageCode(), UserMgr.getInstance().getCountryCode(),
                SystemUtil.getLanguageCode()).compose(RxSchedulers.ioToMain());
    }

    /**
     * The user and anchor ids are built into the request and encrypted, and the result is sent to
     * the follow service URL.
     */
    public static Observable<RelationShipAndFanCountRsp> getRelationShipAndFanCount2(final long userID, final long anchorID) {
        RelationShipAndFanCountRequest request = new RelationShipAndFanCountRequest(userID, anchorID);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getRelationShipAndFanCount(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * Same build, encrypt and send path as getRelationShipAndFanCount2, also against the follow
     * service.
     */
    public static Observable<FollowAnchorV3Rsp> getFollowAnchorV32(final long userID, final long anchorID) {
        FollowAnchorV3Request request = new FollowAnchorV3Request(userID, anchorID);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getFollowAnchorV3(BaseConstant.FOLLOW_BASE_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The user info is handed to the request constructor, and the request is sent to the
     * offline-push URL.
     */
    public static Observable<GetIMPushSwitchRsp> getImPushSwitch2(final UserInfo userInfo) {
        GetIMPushSwitchRequest request = new GetIMPushSwitchRequest(userInfo);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getImPushSwitch(BaseConstant.OFFLINE_PUSH_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The open flag is an int passed into the request, so its meaning is set by
     * SetIMPushSwitchRequest.
     */
    public static Observable<SetIMPushSwitchRsp> setImPushSwitch2(final UserInfo userInfo, final int open) {
        SetIMPushSwitchRequest request = new SetIMPushSwitchRequest(userInfo, open);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().setImPushSwitch(BaseConstant.OFFLINE_PUSH_URL, base64Str, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 后台获取活动
     */
    public static Observable<PkActivityRsp> getPkActivity() {
        // Fetches activity type 1. The login data is dereferenced directly when the map is built,
        // so a user must be logged in. The payload equals what getPkActivityByType(1) sends.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("language", SystemUtil.getLanguageCode());
                params.put("countryCode", LanguageProperties.INSTANCE.getCountryCode());
                params.put("activityType", 1);
                AppLoginData loginData = UserMgr.getInstance().getLoginData();
                // The version comes from the login cookie here, whereas buildUserId falls back to
                // "1.0" when login data is absent.
                params.put("version", loginData.cookie.version);
                params.put("udbDeviceType", "aos");
                params.put("bizToken", UdbApi.getToken());
                params.put("udbUserId", loginData.uid);
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getActivityInfo(BaseConstant.API_BASE_URL, base64Str, request.getKeyType()).compose(RxSchedulers.ioToMain());
    }

    /**
     * Same as getPkActivity, except that the activity type comes from the caller. It has the same
     * requirement that login data is present.
     */
    public static Observable<PkActivityRsp> getPkActivityByType(int type) {
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("language", SystemUtil.getLanguageCode());
                params.put("countryCode", LanguageProperties.INSTANCE.getCountryCode());
                params.put("activityType", type);
                AppLoginData loginData = UserMgr.getInstance().getLoginData();
                params.put("version", loginData.cookie.version);
                params.put("udbDeviceType", "aos");
                params.put("bizToken", UdbApi.getToken());
                params.put("udbUserId", loginData.uid);
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().getActivityInfo(BaseConstant.API_BASE_URL, base64Str, request.getKeyType()).compose(RxSchedulers.ioToMain());
    }

    /**
     * 根据语言类型获取配置信息
     */
    public static Observable<ConfigsResponse> getConfigs2(String type) {
        // Resolves the country in three steps: the local LanguageProperties value first, then the
        // user's stored country if a user exists and it is non-empty, then "US" if still empty.
        // For example, local "" with no user gives "US".
        ConfigsRequest request = new ConfigsRequest(type);
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        String country = LanguageProperties.INSTANCE.getCountryCode();
        if (UserMgr.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserMgr.getInstance().getCountryCode())) {
                country = UserMgr.getInstance().getCountryCode();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = "US";
        }

        LogUtils.b("vexo getConfigs countryCode : " + country + "      local : " + LanguageProperties.INSTANCE.getCountryCode());
        // The config type is sent both inside the encrypted request and as a plain argument.
        return getLiveSettingService().getConfigs(BaseConstant.API_BASE_URL, base64Str, request.getKeyType(), SystemUtil.getLanguageCode(), country, type).
                compose(RxSchedulers.ioToMain());
    }

    /**
     * 签约信息
     */
    public static Observable<UserSignContractInfoRsp> getUserSignContractInfo2() {
        // Sends the request's string form without the AES step. The key type fills two argument
        // positions, with the user id between them.
        CheckUnionAccountRequest request = new CheckUnionAccountRequest();
        return getLiveSettingService().getUserSignContractInfo(BaseConstant.GUILD_API_URL, request.toString(), request.getKeyType(),
                UserMgr.getInstance().getUdbUserId(), request.getKeyType()).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取开通状态
     */
    public static Observable<OpeningStatusRsp> getOpeningStatus2() {
        // A missing login gives a uid of -1. This call has no request body and no key type.
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        long uId = loginData != null ? loginData.uid : -1;
        return getLiveSettingService().getOpeningStatus(BaseConstant.VIP_API_URL, uId).compose(RxSchedulers.ioToMain());
    }

    /**
     * 更新开通状态
     */
    public static Observable<OpeningStatusRsp> updateInformStatus2() {
        // Follows the usual build, encrypt and send order against the VIP service URL, and the
        // reply uses the same response type as getOpeningStatus2.
        UpdateInformStatusRequest request = new UpdateInformStatusRequest();
        String keyForType = CommonUtil.getKeyForType(request.getKeyType());
        String base64Str = AESUtil.encrypt(keyForType, request.toString());
        return getLiveSettingService().updateInformStatus(BaseConstant.VIP_API_URL, base64Str, request.getKeyType()).compose(RxSchedulers.ioToMain());
    }
}
