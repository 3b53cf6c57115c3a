/*
 * Presenter base for the message center view, adding no operations to AbsBasePresenter.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageCenterView;

public abstract class AbsMessageCenterPresenter extends AbsBasePresenter<IMessageCenterView> {
}
