/*
 * Sends an invitation code to one of two EnterInviteCodeService endpoints. submitInviteCode wraps
 * the code in an EnterInviteCodeRequest for getPrizeByInvitationCode, and checkInviteCode wraps it
 * in an AnchorInviteCodeRequest for anchorInvPrizeByInvitationCode. Both deliver the reply on the
 * main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.repository.mine.api.EnterInviteCodeService;
import com.dallevex.nimo.repository.mine.model.IEnterInviteCodeModel;
import com.dallevex.nimo.repository.mine.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.repository.mine.request.EnterInviteCodeRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EnterInviteCodeModelImpl implements IEnterInviteCodeModel {
    @Override
    public Observable submitInviteCode( String invitationCode) {

        EnterInviteCodeRequest request = new EnterInviteCodeRequest();
        // The code is sent as given, with no trimming and no null or empty check here.
        request.invitationCode = invitationCode;
        return RetrofitManager.get(EnterInviteCodeService.class)
                .getPrizeByInvitationCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;

    }

    @Override
    public Observable checkInviteCode(String invitationCode) {
        AnchorInviteCodeRequest request = new AnchorInviteCodeRequest();
        // Uses a separate request type from submitInviteCode, even though both carry only the
        // code.
        request.invitationCode = invitationCode;
        return RetrofitManager.get(EnterInviteCodeService.class)
                .anchorInvPrizeByInvitationCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;

    }
}
