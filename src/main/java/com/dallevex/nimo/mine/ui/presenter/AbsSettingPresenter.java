package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ISettingView;

/**
 * Description: 设置页面的承接base类
 */
public abstract class AbsSettingPresenter extends AbsBasePresenter<ISettingView> {

}
