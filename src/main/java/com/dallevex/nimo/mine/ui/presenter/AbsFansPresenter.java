package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IFansView;

/**
 * Description: 我的粉丝列表承接类
 */
public abstract class AbsFansPresenter extends AbsBasePresenter<IFansView>{

}
