package com.dallevex.nimo.home.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;

/**
 * Fixes the base presenter's view type to INiMoUpdateView; subclasses supply all behavior.
 */
public abstract class AbsUpdatePresenter extends AbsBasePresenter<INiMoUpdateView> {
}
