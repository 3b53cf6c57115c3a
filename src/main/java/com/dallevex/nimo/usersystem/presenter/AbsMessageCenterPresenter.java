package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IMessageCenterView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 消息中心
 */
public abstract class AbsMessageCenterPresenter extends AbsBasePresenter<IMessageCenterView> {

}
