/*
 * Abstract presenter bound to IPrivacyLanguageView; each subclass must implement
 * loadPrivacyLanguages.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;

/**
 * Description: 设置隐私语言承接基类
 */
public abstract class AbsPrivacyLanguagePresenter extends AbsBasePresenter<IPrivacyLanguageView> {
    public abstract void loadPrivacyLanguages();
}
