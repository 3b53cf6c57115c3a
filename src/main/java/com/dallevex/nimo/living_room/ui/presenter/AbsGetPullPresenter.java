package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;

/**
 * Base for presenters that drive an IGetPullInfoView.
 */
public abstract class AbsGetPullPresenter extends AbsBasePresenter<IGetPullInfoView> {
}
