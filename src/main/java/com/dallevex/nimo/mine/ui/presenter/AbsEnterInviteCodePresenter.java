package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;

/**
 * Description: 填写邀请码承接
 */
public abstract class AbsEnterInviteCodePresenter extends AbsBasePresenter<IEnterInviteCodeView>{

}
