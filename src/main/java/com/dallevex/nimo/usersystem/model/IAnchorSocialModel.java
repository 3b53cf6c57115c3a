/*
 * Declares the calls that act on an anchor's linked third-party accounts (bind, unbind, list and
 * display switch), plus editing the streamer description and fetching live-room records. Each call
 * takes a typed request object and an RxActivityLifeManager. bindThirdAccount2 is the only one
 * that hands back an Observable; the others push their response to the supplied Observer and
 * return nothing.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.usersystem.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface IAnchorSocialModel {
    /**
     * Unlike the other methods, the caller gets the stream itself and decides how to consume it.
     */
    Observable<AnchorBindThirdAccountResponse> bindThirdAccount2(AnchorBindThirdAccountRequest param, RxActivityLifeManager manager);

    void unbindThirdAccount(AnchorUnbindThirdAccountRequest param, RxActivityLifeManager rxManager, Observer<AnchorUnbindThirdAccountResponse> observer);

    void listThirdAccounts(AnchorThirdAccountListRequest param, RxActivityLifeManager rxManager, Observer<AnchorThirdAccountListResponse> observer);

    void switchThirdAccountDisplay(AnchorThirdAccountDisplaySwitchRequest param, RxActivityLifeManager rxManager, Observer<AnchorThirdAccountSwitchResponse> observer);

    void editStreamerDesc2(AnchorStreamerDescEditRequest param, RxActivityLifeManager manager, Observer<AnchorStreamerDescEditResponse> observer);

    /**
     * Takes the same arguments as IAnchorCenterModel.getLiveRoomRecord: an anchor id and a begin
     * timestamp as a string.
     */
    void getLiveRoomRecord(RxActivityLifeManager rxManager, long anchorId, String beginTimeStamp, Observer<LiveRoomRecordResponse> observer);
}
