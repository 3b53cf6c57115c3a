/*
 * Abstract presenter bound to ILanguageView; each subclass must implement loadLanguages.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ILanguageView;

/**
 * Description: 设置语言承接基类
 */
public abstract class AbsLanguagePresenter extends AbsBasePresenter<ILanguageView> {

    public abstract void loadLanguages();
}
