package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;

/**
 * Description: 个人信息承接基类
 */
public abstract class AbsPersonalInfoPresenter extends AbsBasePresenter<IPersonalInfoView> {

}
