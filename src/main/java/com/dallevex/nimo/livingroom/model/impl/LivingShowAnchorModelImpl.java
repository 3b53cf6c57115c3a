/*
 * Loads data for an anchor detail view: the anchor's user info, the follow relation and fan count,
 * a user's badge and royal level, and the report reasons. Badge and royal-level requests are
 * AES-encoded with a key chosen by the request's key type and sent with that key type, then
 * retried up to 3 times on the io scheduler. All calls except getAnchorInfo's use RetrofitManager
 * services. Only getAnchorDetail and getAnchorReportReasons apply RxThreadComposeUtil's
 * schedulers, and no chain here is tied to a fragment lifecycle.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.common.subscribe.api.SubscribeService;
import com.dallevex.nimo.livingroom.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.livingroom.serviceapi.api.FansGroupService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.livingroom.serviceapi.api.livingShowAnchorDetailService;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.UserBadgeInfoReq;
import com.dallevex.nimo.livingroom.serviceapi.request.UserRoyalLevelReq;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.request.UserInfoUnAesRequest;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class LivingShowAnchorModelImpl implements ILivingShowAnchorDetailModel {

    /**
     * Looks the service up from RetrofitManager on each use instead of keeping it in a field.
     */
    private livingShowAnchorDetailService getDetailService() {
        return RetrofitManager.getInstance().get(livingShowAnchorDetailService.class);

    }


    /**
     * Returns a raw Observable, so callers get no element type checked at compile time.
     */
    @Override
    public Observable getAnchorDetail(long anchorId) {
        UserInfoUnAesRequest request = new UserInfoUnAesRequest(anchorId);
        return getDetailService()
                .getUserInfo(request)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public void getUserBadgeInfo2(long userId, DefaultObservableSubscriber<UserBadgeInfoRsp> subscriber) {
        UserBadgeInfoReq userBadgeInfoReq = new UserBadgeInfoReq();
        userBadgeInfoReq.udbUserId = userId;

        // The plaintext is the request's toString(), encrypted with the key CommonUtil returns for
        // the request's key type. That key type is sent next to the ciphertext.
        String resData = AESUtil.encode(CommonUtil.getKey(userBadgeInfoReq.getKeyType()), userBadgeInfoReq.toString());
        // Subscribes at once with up to four tries. No observeOn is applied, so the subscriber's
        // thread handling is its own concern.
        RetrofitManager.getInstance().get(FansGroupService.class).getUserBadgeInfo(resData, userBadgeInfoReq.getKeyType()).subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<UserBadgeInfoRsp>())
                .subscribe(subscriber);
    }

    @Override
    public Observable getAnchorInfo(long anchorId) {
        // A logged-out user queries with 1 as the login id, and a logged-in user queries with
        // their own udbUserId.
        long loginId = UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 1L;
        return FollowMgr.getRelationShipAndFanCount2(anchorId, loginId);
    }

    /**
     * Subscribes at once with no lifecycle binding, so nothing here ends the stream when a view
     * goes away.
     */
    @Override
    public void getAnchorReportReasons(ReportReasonRequest reasonRequest, Observer<ReasonResponse> reasonResponseObserver) {
        RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getReportReason(reasonRequest)
                .map(new HttpResultFunc<ReasonResponse>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(reasonResponseObserver);
    }

    @Override
    public void getUserRoyalLevel2(long mUdbUserId, DefaultObservableSubscriber<UserRoyalLevelRsp> subscriber) {
        UserRoyalLevelReq userRoyalLevelReq = new UserRoyalLevelReq();
        userRoyalLevelReq.udbUserId = mUdbUserId;
        // Uses the same encoding scheme as getUserBadgeInfo2: the request's toString() is
        // encrypted with the key for its key type.
        String tempStr = AESUtil.encode(CommonUtil.getKey(userRoyalLevelReq.getKeyType()), userRoyalLevelReq.toString());
        // Subscribes immediately on io with three retries. Results are mapped by HttpResultFunc
        // and no scheduler switch is made for the subscriber.
        RetrofitManager.getInstance().get(SubscribeService.class).getUserRoyalLevel(tempStr, userRoyalLevelReq.getKeyType()).subscribeOn(Schedulers.io()).retry(3).map(new HttpResultFunc<UserRoyalLevelRsp>()).subscribe(subscriber);
    }
}
