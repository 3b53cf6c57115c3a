/*
 * Wraps three message-center calls as Observables built from request structs. updateUserProfile
 * and deleteSessions each use a useNs flag to pick between the NS-resolved service and the
 * Retrofit service, and they unwrap the reply with HttpResultFunc. getMessageList always goes
 * through the NS follow service and emits its reply without that unwrapping.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.im.model.IMsgCenterModel;
import com.dallevex.nimo.im.services.ImFollowServiceNs;
import com.dallevex.nimo.im.services.MsgCenterService;
import com.dallevex.nimo.im.services.MsgCenterServiceNs;
import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileReq;

import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds requests for the current user id. Every call subscribes on Schedulers.io() and delivers
 * results on the Android main thread.
 */
public class IMsgCenterModelImpl implements IMsgCenterModel {

    /**
     * Sends the profile map as a SetUserProfileReq. useNs true routes it through
     * MsgCenterServiceNs and false through the Retrofit MsgCenterService, with the same request
     * and post-processing either way.
     */
    @Override
    public Observable updateUserProfile(Map userProfile, boolean useNs) {
        SetUserProfileReq req = new SetUserProfileReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setMUserProfile(userProfile);
        if (useNs) {
            return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class))
                    .setUserProfile(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(MsgCenterService.class)
                    .setUserProfile(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * pageNum becomes the request's pageIndex, so page 2 with pageSize 20 sends pageIndex 2 and
     * pageSize 20, along with the app-wide base parameters.
     */
    @Override
    public Observable getMessageList(int pageNum, int pageSize) {
        FollowListWithFriendReq req = new FollowListWithFriendReq();
        req.baseParam = NiMoAppApi.getBaseParam();
        req.pageSize = pageSize;
        req.pageIndex = pageNum;
        return ((ImFollowServiceNs) NS.get(ImFollowServiceNs.class)).followListWithFriend(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends uIdList as the vArgs of a GetUserProfileReq to the getUserProfile endpoint, so the
     * stream emits that call's unwrapped reply. useNs picks the transport as in updateUserProfile.
     */
    @Override
    public Observable deleteSessions(ArrayList uIdList, boolean useNs) {
        GetUserProfileReq req = new GetUserProfileReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setVArgs(uIdList);
        if (useNs) {
            return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class))
                    .getUserProfile(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(MsgCenterService.class)
                    .getUserProfile(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
