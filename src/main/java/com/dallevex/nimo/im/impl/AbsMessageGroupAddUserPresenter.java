/*
 * Abstract presenter base typed to IMessageGroupAddUserView; MessageGroupAddUserPresenterImpl adds
 * the invite request.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;

public abstract class AbsMessageGroupAddUserPresenter extends AbsBasePresenter<IMessageGroupAddUserView> {
}
