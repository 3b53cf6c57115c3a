package com.dallevex.nimo.home.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

/**
 * Fixes the base presenter's view type to INiMoUpdateView and names the calls the home screen makes.
 */
public abstract class AbsUpdatePresenter extends AbsBasePresenter<INiMoUpdateView> {
    public abstract void loadGameById(int gameId);

    public abstract void reJoin();

    public abstract void checkAppUpdate(UpdateAppRequest updateAppRequest);

    public abstract void fetchUserCardInfo(long lClickedUid);

    public abstract void loadActivityTask(ActivityTaskBean requestBean);
}
