package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;

/**
 * Description: 主播管理view承接基类
 */
public abstract class AbsAnchorCenterPresenter extends AbsBasePresenter<IAnchorCenterView> {

}
