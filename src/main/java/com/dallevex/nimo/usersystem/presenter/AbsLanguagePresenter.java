/*
 * Abstract presenter tied to ILanguageView declaring the loading of the language list and the
 * saving of a language, both without arguments.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.ILanguageView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 选择通用
 */
public abstract class AbsLanguagePresenter extends AbsBasePresenter<ILanguageView>{

    public abstract void loadLanguageList();

    public abstract void saveLanguage();
}
