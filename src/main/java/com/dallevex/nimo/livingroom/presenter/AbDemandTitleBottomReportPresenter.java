package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;

/**
 * 点播房，头部举报信息
 *
 */
public abstract class AbDemandTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {
}
