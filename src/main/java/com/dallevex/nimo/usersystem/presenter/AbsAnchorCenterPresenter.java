/*
 * Abstract presenter fixed to IAnchorCenterView through AbsBasePresenter, declaring loading and
 * refreshing of the anchor center, a tips step, a union-account check and an anchor info lookup
 * for subclasses to implement.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.view.IAnchorCenterView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 主播中心
 */
public abstract class AbsAnchorCenterPresenter extends AbsBasePresenter<IAnchorCenterView> {


    /**
     * load anchor center
     */
    public abstract void loadAnchorCenter();

    /**
     * refresh anchor center
     */
    public abstract void refreshAnchorCenter();

    public abstract void showAnchorTips();

    public abstract void checkUnionAccount(CheckUnionAccountRequest request);

    public abstract void loadAnchorInfo(long uid);
}
