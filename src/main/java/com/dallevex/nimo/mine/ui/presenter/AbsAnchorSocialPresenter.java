package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;

/**
 * Description: 个人社交，后台获取第三方的用户数据承接层
 */
public abstract class AbsAnchorSocialPresenter extends AbsBasePresenter<IAnchorSocialView> {

}
