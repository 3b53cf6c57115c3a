/*
 * Abstract presenter base tied to IMessageCenterView that declares no members beyond what
 * AbsBasePresenter supplies.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageCenterView;

public abstract class AbsMessageCenterPresenter extends AbsBasePresenter<IMessageCenterView> {
}
