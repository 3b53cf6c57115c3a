/*
 * Abstract presenter base typed to IMessageSessionView that declares no members of its own.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.im.view.IMessageSessionView;

public abstract class AbsMessageSessionPresenter extends AbsBasePresenter<IMessageSessionView> {
}
