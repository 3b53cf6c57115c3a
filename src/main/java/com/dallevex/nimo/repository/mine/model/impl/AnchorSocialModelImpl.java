/*
 * Wraps the anchor's social-account endpoints. Each method sends a request to a remote service and
 * returns the reply Observable, subscribed on Schedulers.io() and observed on the Android main
 * thread. Most calls go through RetrofitManager with AnchorCenterService or AnchorSocialService,
 * while updateUserBio2 goes through NS with AnchorSocialServiceNS. Callers build most requests;
 * fetchSocialAccounts builds its own from anchorId and language.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorCenterService;
import com.dallevex.nimo.repository.mine.api.AnchorSocialService;
import com.dallevex.nimo.repository.mine.api.AnchorSocialServiceNS;
import com.dallevex.nimo.repository.mine.model.IAnchorSocialModel;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;
import com.calnorel.wup.nimo_buss.UpdateUserBioReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorSocialModelImpl implements IAnchorSocialModel {

    @Override
    public Observable fetchSocialAccounts(long anchorId, String language) {
        // Builds the same request as AnchorCenterModelImpl.fetchAnchorCenterData: anchorId and
        // language go into the body and are also passed as separate arguments.
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        request.setLanguage(language);
        return RetrofitManager.get(AnchorCenterService.class)
                .gotoLivingRoom(request, anchorId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchThirdAccountList(AnchorThirdAccountListRequest request) {
        // Requests are passed through unchanged, so building and checking them is left to the
        // caller.
        return RetrofitManager.get(AnchorSocialService.class)
                .getThirdAccountDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable bindThirdAccount(AnchorBindThirdAccountRequest request) {
        // Nothing is cached here, so a list already fetched through fetchThirdAccountList does not
        // change when this call succeeds.
        return RetrofitManager.get(AnchorSocialService.class)
                .bindThirdAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable updateUserBio2(UpdateUserBioReq request) {
        // The bio update goes through NS instead of RetrofitManager, using a different service
        // interface from the other calls here.
        return NS.get(AnchorSocialServiceNS.class)
                .updateUserBio(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable setThirdAccountDisplaySwitch(AnchorThirdAccountDisplaySwitchRequest request) {
        return RetrofitManager.get(AnchorSocialService.class)
                .setThirdAccountDisplaySwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable unBindThirdAccount(AnchorUnbindThirdAccountRequest request) {
        // Like bind and the display switch, unbinding sends the caller's request as given and
        // delivers the reply on the main thread.
        return RetrofitManager.get(AnchorSocialService.class)
                .unBindThirdAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
