package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;

/**
 * Base for presenters that drive an ILivingBottomTitleReportView.
 */
public abstract class AbLivingTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {
}
