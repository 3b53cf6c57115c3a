/*
 * Abstract presenter tied to IEnterInviteCodeView that declares checking and submitting an invite
 * code, both taking the code as a String.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IEnterInviteCodeView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsEnterInviteCodePresenter extends AbsBasePresenter<IEnterInviteCodeView> {


    public abstract void submitInviteCode(String inviteCode);

    public abstract void checkInviteCode(String inviteCode);
}
