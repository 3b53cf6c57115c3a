/*
 * Builds each profile or follow-list request at call time, stamped with the current user's id. It
 * then returns an Observable that sends the request, passes the response through HttpResultFunc,
 * runs the call on the RxJava io scheduler and delivers results on the Android main thread. The
 * two profile methods use the NS service when isNs is true and the Retrofit service otherwise. The
 * follow-list method always uses Retrofit. The class keeps no state between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.duowan.Nimo.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.request.FollowListWithFriendReq;
import com.dallevex.nimo.repository.mine.api.MsgCenterService;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.model.IMsgCenterModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class IMsgCenterModelImpl implements IMsgCenterModel {

    @Override
    public Observable<SetUserProfileRsp> setUserProfile2(Map<String,String> setUserProfile, boolean isNs) {
        SetUserProfileReq setUserProfileReq = new SetUserProfileReq();
        // The user id is read when this method runs, not at subscription, so an Observable kept
        // and subscribed after an account switch still carries the earlier id.
        setUserProfileReq.setTUserId(RepositoryUtil.getUserId());
        setUserProfileReq.setMUserProfile(setUserProfile);
        // Both branches send the same request object through the same operators; only the service
        // proxy differs.
        if (isNs) {
            return NS.get(MsgCenterServiceNs.class)
                    .setUserProfile(setUserProfileReq)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(MsgCenterService.class)
                    .setUserProfile(setUserProfileReq)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<GetUserProfileRsp> getUserProfile2(final ArrayList<String> lArgs, boolean isNs) {
        GetUserProfileReq req = new GetUserProfileReq();
        req.setTUserId(RepositoryUtil.getUserId());
        req.setVArgs(lArgs);
        if (isNs) {
            return NS.get(MsgCenterServiceNs.class)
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

    @Override
    public Observable<FollowListWithFriendRsp> getFollowListWithFriend(int pageIndex, int pageCount) {
        FollowListWithFriendReq request = new FollowListWithFriendReq ();
        // Unlike the profile calls, the user id here comes from AppProvider's user provider rather
        // than RepositoryUtil.
        request.userId = AppProvider.getUserProvider().getUserId();
        // refreshTime is the device clock in milliseconds since the epoch, taken when the request
        // is built.
        request.refreshTime = System.currentTimeMillis();
        // The interface names this parameter pageSize; it is sent as pageCount, next to the page
        // index as given.
        request.pageCount = pageCount;
        request.pageIndex = pageIndex;

        // Always goes over Retrofit, with the same HttpResultFunc mapping and thread switching as
        // the profile calls.
        return RetrofitManager.get(FollowService.class)
                .followListWithFriend(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
