package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingReportView;

/**
 * Base for presenters that drive an ILivingReportView.
 */
public abstract class AbsReportPresenter extends AbsBasePresenter<ILivingReportView> {
}
