/*
 * Client wrappers for the lottery calls of LuckdrawService. Each method stamps the current user
 * from TAFUserInfoApi onto a request, posts it to the WUP base URL and passes the Observable
 * through RxSchedulers.applySchedulers. Nothing is sent until a caller subscribes.
 * checkBlackWhiteList and getPickMeDetailInfo also read the anchor's ids from UserMgr, so they
 * reflect whatever user UserMgr holds at call time.
 */
package com.dallevex.nimogameassist.interaction;

import com.duowan.NimoStreamer.AnchorInfo;
import com.duowan.NimoStreamer.BlackWhiteListReq;
import com.duowan.NimoStreamer.BlackWhiteListRsp;
import com.duowan.NimoStreamer.CreateLotteryEventReq;
import com.duowan.NimoStreamer.CreateLotteryEventRsp;
import com.duowan.NimoStreamer.GetPickMeDetailInfoReq;
import com.duowan.NimoStreamer.GetPickMeDetailInfoRsp;
import com.duowan.NimoStreamer.QueryAnchorAuthReq;
import com.duowan.NimoStreamer.QueryAnchorAuthRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;

public class LuckdrawApi {

    /**
     * A service proxy is requested from HttpManager on each call.
     */
    private static LuckdrawService getService(){
        return HttpManager.getInstance().create2(LuckdrawService.class);
    }


    private static final int DEFAULT_TYPE = 2;

    public static Observable<CreateLotteryEventRsp> createLotteryEvent(CreateLotteryEventReq req){
        // The caller's request is changed in place: its user field is overwritten here, replacing
        // any user set beforehand.
        req.setUser(TAFUserInfoApi.getUserId());
        return getService().createLotteryEvent(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<QueryLotteryEventFrontRsp> queryLotteryEventFront(long roomID) {
        QueryLotteryEventFrontReq queryLotteryInfoRequest = new QueryLotteryEventFrontReq();
        queryLotteryInfoRequest.setLRoomId(roomID);
        // Only the room id and user are set; other fields keep the values of a new request.
        queryLotteryInfoRequest.setUser(TAFUserInfoApi.getUserId());
        return getService().queryLotteryEventFront(BaseConstant.WUP_BASE_URL, queryLotteryInfoRequest).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<QueryAnchorAuthRsp> queryAnchorAuth(long anchorUid) {
        QueryAnchorAuthReq queryAnchorAuthRequest = new QueryAnchorAuthReq();
        queryAnchorAuthRequest.setUser(TAFUserInfoApi.getUserId());
        queryAnchorAuthRequest.setLAnchorUid(anchorUid);
        return getService().queryAnchorAuth(BaseConstant.WUP_BASE_URL, queryAnchorAuthRequest).compose(RxSchedulers.applySchedulers());
    }


    /**
     * 查询黑白名单
     */
    public static Observable<BlackWhiteListRsp> checkBlackWhiteList(ArrayList<Long> types) {
        // types lists the function ids to check and is set on the request as passed.
        BlackWhiteListReq blackWhiteListRequest = new BlackWhiteListReq();
        blackWhiteListRequest.setTUserId(TAFUserInfoApi.getUserId());
        blackWhiteListRequest.setVFunctionIDs(types);
        AnchorInfo anchorInfo = new AnchorInfo();
        // The anchor is described by the session's UDB user id, country code and, further down,
        // the language code.
        anchorInfo.lUid = UserMgr.getInstance().getUdbUserId();
        anchorInfo.sCountry = UserMgr.getInstance().getCountryCode();
        try {
            // If reading the duration setting throws, the exception is printed and lRoomType keeps
            // its default, so the request is still sent.
            anchorInfo.lRoomType = Properties.duration.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        anchorInfo.sLang = SystemUtil.getLanguageCode();
        blackWhiteListRequest.tAnchorInfo = anchorInfo;

        return getService().checkBlackWhiteList(BaseConstant.WUP_BASE_URL, blackWhiteListRequest).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GetPickMeDetailInfoRsp> getPickMeDetailInfo() {

        GetPickMeDetailInfoReq getPickMeDetailInfoRequest = new GetPickMeDetailInfoReq();
        // The anchor uid is the UDB user id, while lRoomId is filled from UserMgr.getUserId(); the
        // two ids come from different getters.
        getPickMeDetailInfoRequest.lAnchorUid = UserMgr.getInstance().getUdbUserId();
        getPickMeDetailInfoRequest.tUserId = TAFUserInfoApi.getUserId();
        getPickMeDetailInfoRequest.lRoomId = UserMgr.getInstance().getUserId();
        return getService().getPickMeDetailInfo(BaseConstant.WUP_BASE_URL, getPickMeDetailInfoRequest).compose(RxSchedulers.applySchedulers());
    }



}
