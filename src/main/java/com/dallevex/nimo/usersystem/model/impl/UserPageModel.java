/*
 * Builds the requests behind a user's profile page: room info, rank, third-party account detail,
 * recommendations, game tags, user status and anchor counts. Every method except getUserFollowing
 * builds a request object and calls LivingRoomService, RankService or UserPageService from
 * RetrofitManager. It then applies the shared schedulers and returns the Observable for the caller
 * to subscribe to and bind to a lifecycle. getUserFollowing delegates to FollowMgr instead.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.nimo.livingroom.serviceapi.api.RankService;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomInfoRequest;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IUserPageModel;
import com.dallevex.nimo.usersystem.serviceapi.api.UserPageService;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorCountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CommonRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UserInfoUnAesRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorCountRsp;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;

public class UserPageModel implements IUserPageModel {
    @Override
    public Observable getUserRelation(long uid, long roomId) {
        RoomInfoRequest request = new RoomInfoRequest();
        request.mRoomId = uid;
        // The viewer's user id is set only for a logged-in user; otherwise mUserId keeps the
        // RoomInfoRequest default.
        if (UserMgr.getInstance().isLoggedIn()) {
            request.mUserId = UserMgr.getInstance().getUserId();
        }
        request.mAnchorId = roomId;
        // uid and roomId are sent both inside the request and as separate call arguments, along
        // with the app language id.
        return getLivingRoomService().getRoomInfo(request, uid, roomId, LanguageUtil.getAppLanguageId()).compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable getUserFollowState(long mRoomId, long id) {
        RankRequest request = new RankRequest();
        request.setAnchorId(id);
        request.setRoomId(mRoomId);
        // Returns a raw Observable, so callers must cast to the element type that RankService.rank
        // emits.
        return getRankService().rank(request).compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable getUserFans(long uid, long roomId) {
        ThirdAccountRequest request = new ThirdAccountRequest();
        request.setUid(roomId);
        return getUserPageService().getThirdAccountDetail(request).compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable getUserPageDetail(long machineId,long mUserId,String anchorId,String roomId) {
        // The detail and game-tag calls both send a CommonRequest built with 1, plus the user,
        // anchor and room ids.
        CommonRequest request = new CommonRequest(1);
        return getUserPageService().anchorRecommendList(request, mUserId,anchorId,roomId).compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable getUserFollowing(long mRoomId, long mUserId) {
        // Falls back to 1 as the viewer id when nobody is logged in
        return FollowMgr.getRelationShipAndFanCount2(mUserId, UserMgr.getInstance().isLoggedIn()?UserMgr.getInstance().getUserInfo().udbUserId:1);
    }

    @Override
    public Observable getUserPageByName(long mUserId, String anchorId, String roomId) {
        CommonRequest request = new CommonRequest(1);
        return getUserPageService().anchorGameTagList(request, mUserId,anchorId,roomId).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Service helpers fetch from RetrofitManager on each call, and the model keeps no fields.
     */
    private LivingRoomService getLivingRoomService() {
        return RetrofitManager.getInstance().get(LivingRoomService.class);
    }

    private RankService getRankService() {
        return RetrofitManager.getInstance().get(RankService.class);
    }


    private UserPageService getUserPageService() {
        return RetrofitManager.getInstance().get(UserPageService.class);
    }

    @Override
    public Observable getUserStatus(long userId) {
        UserInfoUnAesRequest requestV5 = new UserInfoUnAesRequest(userId);
        return getUserPageService().getUserInfo(requestV5).compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable<AnchorCountRsp> getUserHomeInfo(long tuid) {
        AnchorCountRequest request = new AnchorCountRequest();
        request.uid = tuid;
        return getUserPageService().anchorCount(request).compose(RxThreadComposeUtil.applySchedulers());
    }
}
