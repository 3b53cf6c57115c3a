/*
 * Abstract presenter tied to IQAView declaring a question list load by vsType, a delete by id and
 * a page load by id and page number.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IQAView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 常见问题问题设置
 */
public abstract class AbsQAPresenter extends AbsBasePresenter<IQAView> {

    public abstract void loadQuestionList(int vsType);

    public abstract void deleteQuestion(int id);

    public abstract void loadQuestionPage(int id,int page);
}
