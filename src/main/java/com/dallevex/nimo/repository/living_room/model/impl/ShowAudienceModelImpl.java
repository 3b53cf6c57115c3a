/*
 * Builds one request per call for a room or user action, stamps it with the current user's id from
 * RepositoryUtil, and sends it through a service obtained from NS.get. The actions are forbidding
 * a user's messages, firing, setting or checking room managers, voice-room manager changes, charm
 * value, link-mic lookups and user info. Each method that builds a request subscribes on the io
 * scheduler and delivers on the Android main thread, so subscribers handle results on the UI
 * thread. getAudienceInfo and muteAudience instead return FollowMgr.getRelationShipAndFanCount2
 * directly. No state is kept between calls.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowAudienceModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDReq;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowAudienceModelImpl implements IShowAudienceModel {
    @Override
    public Observable getAudienceList(long lAnchorUid, long lForbidUid, long lRoomId, long lTimeS) {
        // Sends a forbidUserMessage request that mutes lForbidUid in lRoomId for lTimeS, with the
        // fixed reason "forbid" and version 2.
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(RepositoryUtil.getUserId());
        req.setLForbidUid(lForbidUid);
        req.setLRoomId(lRoomId);
        req.lAnchorUid = lAnchorUid;
        req.setLTimeS(lTimeS);
        req.setSReason("forbid");
        req.setIVersion(2);

        // The network call runs on the io scheduler, and the result comes back on the main thread
        // so subscribers can update views directly.
        return NS.get(LivingRoomServiceNs.class)
                .forbidUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceRank(int iType, long roomId, long uid) {
        // Sends a fireRoomManager request built from iType, roomId and uid, with the caller as
        // user.
        FireRoomManagerReq oReq = new FireRoomManagerReq();
        oReq.iType = iType;
        oReq.setLRoomId(roomId);
        oReq.setLUid(uid);
        oReq.setUser(RepositoryUtil.getUserId());
        return NS.get(RoomManagerServiceNs.class)
                .fireRoomManager(oReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceCount(int iType, long roomId, long uid) {
        // Sends a setRoomManager request with the same fields and order as the fireRoomManager
        // call above.
        SetRoomManagerReq oReq = new SetRoomManagerReq();
        oReq.iType = iType;
        oReq.setLRoomId(roomId);
        oReq.setLUid(uid);
        oReq.setUser(RepositoryUtil.getUserId());

        return NS.get(RoomManagerServiceNs.class)
                .setRoomManager(oReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceGiftRank(int iType, long uid, long roomId) {
        // Parameter order here is (iType, uid, roomId), unlike its neighbours' (iType, roomId,
        // uid); both ids are long, so swapped arguments at a call site still compile but target
        // the wrong room and user.
        CheckRoomManagerReq oReq = new CheckRoomManagerReq();
        oReq.iType = iType;
        oReq.setLRoomId(roomId);
        oReq.setLUid(uid);
        oReq.setUser(RepositoryUtil.getUserId());

        return NS.get(RoomManagerServiceNs.class)
                .checkRoomManager(oReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceInfo(long uid) {
        // No schedulers are applied here, so the threads are whatever the FollowMgr Observable
        // already uses.
        return FollowMgr.getRelationShipAndFanCount2(uid);
    }

    @Override
    public Observable getAudienceStatus(long lAnchorUid) {
        // Requests the charm value for the given anchor, sent as the current user.
        GetCharmValueReq request = new GetCharmValueReq();
        request.lAnchorUid = lAnchorUid;
        request.tUser = RepositoryUtil.getUserId();

        return NS.get(LivingVoiceServiceNs.class)
                .getCharmValue(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceContribution(int iType, long roomId, long uid) {
        // Sends a fireVoiceRoomManager request for uid, with the owner taken from the logged-in
        // user.
        FireVoiceRoomManagerReq oReq = new FireVoiceRoomManagerReq();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // With no user info, the owner uid stays at the request's default value.
        if (userInfo != null) {
            oReq.setLOwnerUid(userInfo.getUid());
        }
        oReq.setLUid(uid);
        oReq.setTUser(RepositoryUtil.getUserId());
        return NS.get(RoomManagerServiceNs.class)
                .fireVoiceRoomManager(oReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable muteAudience(long uid) {
        // Returns exactly what getAudienceInfo returns for the same uid.
        return FollowMgr.getRelationShipAndFanCount2(uid);
    }

    @Override
    public Observable unmuteAudience(long uid) {
        // The request takes a list of UIDs, so the single uid is wrapped in a one-element list.
        GetLinkMicUserInfoByUIDReq request = new GetLinkMicUserInfoByUIDReq();
        ArrayList<Long> uids = new ArrayList<>();
        uids.add(uid);
        request.tUser = RepositoryUtil.getUserId();
        request.vUIDs = uids;
        return NS.get(ShowLinkeServiceNs.class)
                .getLinkMicUserInfoByUID(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable kickAudience(long roomId) {
        // Builds the link-mic list request through its constructor with the current user, roomId
        // and the constant 1.
        GetLinkMicListReq request = new GetLinkMicListReq(RepositoryUtil.getUserId(), roomId, 1);
        return NS.get(ShowLinkeServiceNs.class)
                .getLinkMicList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取用户信息
     * @param userId 用户ID
     * @param roomId 房间Id
     */
    @Override
    public Observable setAudienceBlock(long userId, long roomId, boolean mysteryMan) {
        // Sends a getUserInfo request for userId in roomId.
        GetUserInfoReq setChatAttributeReq = new GetUserInfoReq();
        setChatAttributeReq.setLUserId(userId);
        setChatAttributeReq.setLRoomId(roomId);
        setChatAttributeReq.setUser(RepositoryUtil.getUserId());
        // iIsMysteryMan is set to 1 only when mysteryMan is true; otherwise it keeps the request's
        // default.
        if(mysteryMan){
            setChatAttributeReq.iIsMysteryMan = 1;
        }
        // Alone in this class, the response is mapped through HttpResultFunc before scheduling, so
        // subscribers receive its output rather than the raw service response.
        return NS.get(LivingRoomServiceNs.class).getUserInfo(setChatAttributeReq)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getAudienceHistory(int iType, long roomId, long uid) {
        // Mirrors getAudienceContribution but sends setVoiceRoomManager, with the same owner-uid
        // fallback when no user is logged in.
        SetVoiceRoomManagerReq oReq = new SetVoiceRoomManagerReq();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            oReq.setLOwnerUid(userInfo.getUid());
        }
        oReq.setLUid(uid);
        oReq.setTUser(RepositoryUtil.getUserId());
        return NS.get(RoomManagerServiceNs.class)
                .setVoiceRoomManager(oReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
