/*
 * Submits an entered invite code, either as a regular invite code or as an anchor invite code, and
 * pushes each response to its Observer.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.serviceapi.response.AnchorInviteCodeRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.InviteCodeResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

public interface IEnterInviteCodeModel {
    /**
     * Both methods take the raw code string and an activity lifecycle manager; they differ only in
     * the response type.
     */
    void submitInviteCode(RxActivityLifeManager manager, String inviteCode,io.reactivex.Observer<InviteCodeResponse> observer);

    void submitAnchorInviteCode(RxActivityLifeManager manager, String inviteCode, Observer<AnchorInviteCodeRsp> inviteCodeRspObserver);
}
