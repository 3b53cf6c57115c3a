/*
 * Empty presenter that adds no members to AbsMessageCenterPresenter.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.presenter.AbsMessageCenterPresenter;

public class MessageCenterPresenterImpl extends AbsMessageCenterPresenter {
}
