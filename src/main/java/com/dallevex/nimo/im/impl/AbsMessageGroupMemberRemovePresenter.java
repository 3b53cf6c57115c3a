/*
 * Abstract presenter base typed to IMessageGroupMemberRemoveView;
 * MessageGroupMemberRemovePresenterImpl adds the member-removal request.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;

public abstract class AbsMessageGroupMemberRemovePresenter extends AbsBasePresenter<IMessageGroupMemberRemoveView> {
}
