package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * Base presenter for the area chooser view, whose only job is to load area codes.
 */
public abstract class AbsSelectAreaPresenter extends AbsBasePresenter<IChooseAreaView> {
    public abstract void loadAreaCodes();
}
