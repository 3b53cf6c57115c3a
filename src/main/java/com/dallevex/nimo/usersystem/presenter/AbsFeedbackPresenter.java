/*
 * Abstract presenter tied to IFeedbackView that declares feedback submission in three forms, which
 * are text only, text with a type, or text with a type and a URL, plus an extras upload and list
 * loading.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IFeedbackView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

import java.util.Map;

public abstract class AbsFeedbackPresenter extends AbsBasePresenter<IFeedbackView> {

    public abstract void uploadFeedbackExtras(Map map);

    public abstract void submitFeedback(String content);

    public abstract void submitFeedbackWithType(String content, int feedbackType);

    public abstract void submitFeedbackWithImage(String content, int feedbackType, String testUrl);

    public abstract void loadFeedbackList();
}
