/*
 * Abstract presenter tied to IPrivacyLanguageView with one argument-free operation that loads the
 * privacy language.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IPrivacyLanguageView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 选择通用
 */
public abstract class AbsPrivacyLanguagePresenter extends AbsBasePresenter<IPrivacyLanguageView> {

    public abstract void loadPrivacyLanguage();
}
