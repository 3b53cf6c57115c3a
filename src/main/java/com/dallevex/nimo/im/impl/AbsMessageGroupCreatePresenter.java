/*
 * Abstract presenter base typed to IMessageGroupCreateView; MessageGroupCreatePresenterImpl adds
 * create and update requests.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;

public abstract class AbsMessageGroupCreatePresenter extends AbsBasePresenter<IMessageGroupCreateView> {
}
