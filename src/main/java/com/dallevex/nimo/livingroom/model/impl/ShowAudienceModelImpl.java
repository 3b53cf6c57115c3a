/*
 * Returns Observables for audience-facing actions in a live room. These cover reading the anchor
 * profile and a viewer's info, muting a viewer, appointing, removing and checking room managers,
 * and reading the follow relation. Most methods build a request stamped with
 * UdbUtil.createRequestUserId() and read the "taf_signal_gray_release" switch on each call. When
 * the switch is 1 they return the NS service's Observable through an early return, and otherwise
 * the RetrofitManager service's. Nothing is subscribed here, so the caller owns the subscription
 * and its lifecycle.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.RoomManagerService;
import com.dallevex.nimo.livingroom.serviceapi.api.RoomManagerServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.livingShowAnchorDetailService;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.request.UserInfoUnAesRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class ShowAudienceModelImpl extends BaseModuleImpl {
    /**
     * Uses only the Retrofit service, with no switch; the response is mapped through
     * HttpResultFunc before the scheduler transformer is applied.
     */
    public Observable<UserPageUserInfoRsp> getAnchorUserInfo(long anchorUid){
        UserInfoUnAesRequest request = new UserInfoUnAesRequest(anchorUid);
        return RetrofitManager.getInstance().get(livingShowAnchorDetailService.class)
                .getUserInfo(request)
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public Observable<GetUserInfoRsp> getUserInfo3(long uid,long roomId){
        GetUserInfoReq req = new GetUserInfoReq();
        req.setLUserId(uid);
        req.setLRoomId(roomId);
        req.setUser(UdbUtil.createRequestUserId());
        // Both branches map through HttpResultFunc, so callers get a GetUserInfoRsp either way.
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return NS.get(LivingRoomServiceNs.class).getUserInfo(req)
                    .map(new HttpResultFunc<>())
                    .compose(RxThreadComposeUtil.applySchedulers());
        }
        return RetrofitManager.getInstance().get(LivingRoomService.class).getUserInfo(req)
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The caller controls only who is muted, in which room and for how long; duration is stored in
     * the LTimeS field as given.
     */
    public Observable<ForbidUserMessageRsp> forbidUserMessage3(long uid,long roomId,long duration){

        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(UdbUtil.createRequestUserId());
        req.setLForbidUid(uid);
        req.setLRoomId(roomId);
        req.setLTimeS(duration);
        // The reason is always the fixed string "forbid" and the version is always 1.
        req.setSReason("forbid");
        req.setIVersion(1);
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            // This call and the manager calls below return the service response without mapping it
            // through HttpResultFunc, unlike getUserInfo3.
            return NS.get(LivingRoomServiceNs.class).forbidUserMessage(req)
                    .compose(RxThreadComposeUtil.applySchedulers());
        }
        return RetrofitManager.getInstance().get(LivingRoomService.class).forbidUserMessage(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public Observable<TafNoReturnRsp> setRoomManager3(long lRoomId, long lUid) {
        SetRoomManagerReq req = new SetRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        req.setUser(UdbUtil.createRequestUserId());
        // With a switch value of 1, the NS service's setRoomManager Observable is returned
        // immediately; with 0, the block is skipped and the Retrofit one is returned.
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return NS.get(RoomManagerServiceNs.class).setRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers());
        }
        return RetrofitManager.getInstance().get(RoomManagerService.class)
                .setRoomManager(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The removal counterpart of setRoomManager3, built from a FireRoomManagerReq with the same
     * fields.
     */
    public Observable<TafNoReturnRsp> fireRoomManager2(long lRoomId, long lUid) {
        FireRoomManagerReq req = new FireRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        req.setUser(UdbUtil.createRequestUserId());
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return NS.get(RoomManagerServiceNs.class).fireRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers());
        }
        return RetrofitManager.getInstance().get(RoomManagerService.class)
                .fireRoomManager(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }
    /**
     * When the user is logged in, their udbUserId is sent as the second argument; when logged out,
     * the value 1L is sent in its place.
     */
    public Observable<RelationOptionResponse> getFollowRelation(long anchorId) {
        return FollowMgr.getRelationShipAndFanCount2(anchorId,UserMgr.getInstance().isLoggedIn()?UserMgr.getInstance().getUserInfo().udbUserId.longValue():1L);
    }

    /**
     * Makes the same FollowMgr call as getFollowRelation, with identical arguments.
     */
    public Observable<RelationOptionResponse> getFollowRelationAlt(long anchorId) {
        return FollowMgr.getRelationShipAndFanCount2(anchorId,UserMgr.getInstance().isLoggedIn()?UserMgr.getInstance().getUserInfo().udbUserId.longValue():1L);
    }

    /**
     * Takes uid before room id, the reverse of setRoomManager3 and fireRoomManager2.
     */
    public Observable<CheckRoomManagerRsp> checkRoomManager3(long lUid, long lRoomId) {
        CheckRoomManagerReq req = new CheckRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        req.setUser(UdbUtil.createRequestUserId());
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return NS.get(RoomManagerServiceNs.class).checkRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers());
        }
        return RetrofitManager.getInstance().get(RoomManagerService.class).checkRoomManager(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }
}
