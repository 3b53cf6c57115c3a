/*
 * Abstract presenter base typed to IMessageGroupInfoView; MessageGroupInfoPresenterImpl adds exit
 * and info-loading requests.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;

public abstract class AbsMessageGroupInfoPresenter extends AbsBasePresenter<IMessageGroupInfoView> {
}
