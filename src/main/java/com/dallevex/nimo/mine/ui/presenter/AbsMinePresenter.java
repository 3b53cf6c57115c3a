package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMineView;

/**
 * Description: 主页承接基类
 */
public abstract class AbsMinePresenter extends AbsBasePresenter<IMineView> {
}
