/*
 * Fetches the info card of a clicked user. It builds a request from the clicked uid and the
 * current user, and returns an Observable that runs the call on the IO scheduler and delivers the
 * result on the Android main thread.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.mvvm;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.dallevex.nimo.repository.living_room.request.GetUserInfoCardReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCardModel {

    public Observable<GetUserInfoCardRsp> fetchUserCard(long lClickedUid) {

        GetUserInfoCardReq req = new GetUserInfoCardReq();
        req.lClickedUid = lClickedUid;
        req.tUser = RepositoryUtil.getUserId();
        // Every request is sent with version 1.
        req.iVersion = 1;

        return NS.get(UserCardInfoService.class)
                .getUserInfoCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3);
    }
}
