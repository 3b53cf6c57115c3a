/*
 * Builds a user info card request and returns the service call, subscribed on an io thread and
 * observed on the Android main thread.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.im.services.ImUserCardInfoService;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCardModel {
    /**
     * Fills the request with the clicked uid, the room id and the network layer's current user,
     * plus fixed version 2 and source 5.
     */
    public Observable getUserInfoCard2(long mCurrentSessionUid, long roomId) {
        GetUserInfoCardReq request = new GetUserInfoCardReq();
        request.lClickedUid = mCurrentSessionUid;
        request.lRoomId = roomId;
        request.tUser = NetworkCoreManager.getInstance().getUserId();
        request.iVersion = 2;
        request.iSource = 5;
        return NS.get(ImUserCardInfoService.class).getUserInfoCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
