/*
 * Declares the presenter contract for the update screen: an update check driven by an
 * UpdateAppRequest and a query of the lottery switch, both bound to an INiMoUpdateView.
 */
package com.dallevex.nimo.common.update.presenter;

import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.view.base.INiMoUpdateView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsUpdatePresenter extends AbsBasePresenter<INiMoUpdateView> {
    public abstract void checkAppUpdate(UpdateAppRequest request);

    public abstract void queryLotterySwitch();
}
