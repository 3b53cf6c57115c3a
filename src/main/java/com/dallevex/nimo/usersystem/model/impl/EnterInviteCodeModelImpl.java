/*
 * Submits invite codes for the current user. One call redeems a prize for an ordinary invite code
 * and the other for an anchor invite code. Each sends the code together with the udb user id and
 * subscribes the caller's Observer after the thread transform, without lifecycle binding.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IEnterInviteCodeModel;
import com.dallevex.nimo.usersystem.serviceapi.api.EnterInviteCodeService;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.EnterInviteCodeRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorInviteCodeRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.InviteCodeResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

public class EnterInviteCodeModelImpl implements IEnterInviteCodeModel {
    @Override
    public void submitInviteCode(RxActivityLifeManager manager, String code, Observer<InviteCodeResponse> subscriber) {
        EnterInviteCodeRequest enterInviteCodeRequest = new EnterInviteCodeRequest();
        enterInviteCodeRequest.invitationCode = code;
        // The user id is read from UserMgr at call time, so the request carries whatever id
        // UserMgr reports at that moment.
        enterInviteCodeRequest.udbUserId = UserMgr.getInstance().getUdbUserId();
        RetrofitManager.getInstance().get(EnterInviteCodeService.class)
                .getPrizeByInvitationCode(enterInviteCodeRequest)
                .compose(RxThreadComposeUtil.<InviteCodeResponse>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void submitAnchorInviteCode(RxActivityLifeManager manager, String code, Observer<AnchorInviteCodeRsp> subscriber) {
        // Same shape as submitInviteCode, but it uses AnchorInviteCodeRequest and the anchor prize
        // endpoint.
        AnchorInviteCodeRequest enterInviteCodeRequest = new AnchorInviteCodeRequest();
        enterInviteCodeRequest.invitationCode = code;
        enterInviteCodeRequest.udbUserId = UserMgr.getInstance().getUdbUserId();
        RetrofitManager.getInstance().get(EnterInviteCodeService.class)
                .anchorInvPrizeByInvitationCode(enterInviteCodeRequest)
                .compose(RxThreadComposeUtil.<AnchorInviteCodeRsp>applySchedulers())
                .subscribe(subscriber);
    }
}
