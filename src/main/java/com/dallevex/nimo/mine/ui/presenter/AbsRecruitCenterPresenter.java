package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;

/**
 * Description: 招募中心承接基类
 */
public abstract class AbsRecruitCenterPresenter extends AbsBasePresenter<IRecruitCenterView> {

}
