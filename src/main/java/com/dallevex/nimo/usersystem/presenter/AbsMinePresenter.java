/*
 * Abstract presenter tied to IMineView that declares the mine tab operations. Four of them take a
 * request object: a WhatsApp URL load, a union-account check, a recruit max id load and a recruit
 * switch. A fifth, the info load, takes no argument.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.view.IMineView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 我的tab
 */
public abstract class AbsMinePresenter extends AbsBasePresenter<IMineView> {


    public abstract void loadWhatsAppUrl(WhatsAppUrlRequest whatsAppUrlRequest);

    public abstract void checkMineUnionAccount(CheckUnionAccountRequest request);

    public abstract void loadRecruitMaxId(RecruitMaxIdRequest request);

    /**
     * RecruitSwitchRequest comes from the repository.mine package, while the other request types
     * here come from usersystem.serviceapi.
     */
    public abstract void switchRecruit(RecruitSwitchRequest request);

    public abstract void loadMineInfo();
}
