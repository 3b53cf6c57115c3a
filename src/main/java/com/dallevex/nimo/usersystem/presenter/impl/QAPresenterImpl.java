/*
 * Drives the Q&A screen through the QA model, with each request bound to the view's activity
 * lifecycle manager. Two methods fetch questions, one by page number and one by a last/fqid pair,
 * and a third fetches question types for an id. Both question loads are handled the same way:
 * onStart shows a loading message, and onNext, onComplete and onError each hide it, so the
 * indicator clears however the request ends. Results reach the view only when the bean and its
 * data are non-null.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.QuestionBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeBean;
import com.dallevex.nimo.usersystem.model.udp.IQAModel;
import com.dallevex.nimo.usersystem.model.udp.impl.QAModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsQAPresenter;
import com.dallevex.nimo.usersystem.view.IQAView;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class QAPresenterImpl extends AbsQAPresenter {

    private IQAModel qaModel;
    public QAPresenterImpl() {
        qaModel = new QAModelImpl();
    }

    @Override
    public void loadQuestionList(int page) {
        IQAView view = getView();
        if(view != null) {
            // The page number goes straight to the model, and no paging state is kept here, so the
            // caller decides which page comes next.
            qaModel.getQuestion(getView().getRxActivityLifeManager(), page, new DefaultObservableSubscriber(new SubscriberObservableListener<QuestionBean>() {
                @Override
                public void onNext(QuestionBean responseBean) {
                    handleQuestions(responseBean);
                }

                private void handleQuestions(QuestionBean responseBean) {
                    view.hideLoading();
                    if(responseBean != null && responseBean.getData() != null) {
                        view.showQuestions(responseBean.getData());
                    }
                }


                @Override
                public void onStart() {
                    view.showLoading(ResourceUtils.getString(R.string.loading));
                }

                @Override
                public void onComplete() {
                    view.hideLoading();
                }

                @Override
                public void onError(int errorType, String errorMessage) {
                    view.hideLoading();
                    // The indicator is cleared first, and then both the error type and the message
                    // go to showError9.
                    view.showError9(errorType,errorMessage);
                }
            }));
        }
    }

    @Override
    public void loadQuestionPage(int last, int fqid) {
        IQAView view = getView();
        if(view != null) {
            // last and fqid are forwarded unchanged. The response is handled exactly as in
            // loadQuestionList, through the same showQuestions call.
            qaModel.getQuestions(getView().getRxActivityLifeManager(), last, fqid, new
                    DefaultObservableSubscriber<QuestionBean>(new SubscriberObservableListener<QuestionBean>() {
                @Override
                public void onNext(QuestionBean responseBean) {
                    handleQuestions(responseBean);
                }

                private void handleQuestions(QuestionBean responseBean) {
                    view.hideLoading();
                    if(responseBean != null && responseBean.getData() != null) {
                        view.showQuestions(responseBean.getData());
                    }
                }


                @Override
                public void onStart() {
                    view.showLoading(ResourceUtils.getString(R.string.loading));
                }

                @Override
                public void onComplete() {
                    view.hideLoading();
                }

                @Override
                public void onError(int errorType, String errorMessage) {
                    view.hideLoading();
                    view.showError9(errorType,errorMessage);
                }
            }));
        }
    }

    @Override
    public void deleteQuestion(int id) {
        IQAView view = getView();
        if(view != null) {
            // The id is passed to getQuestionTypes, and the result is shown as a type list. This
            // request shows no loading indicator.
            qaModel.getQuestionTypes(getView().getRxActivityLifeManager(), id, new
                    DefaultObservableSubscriber<>(new SubscriberObservableListener<QuestionTypeBean>() {
                @Override
                public void onNext(QuestionTypeBean questionTypeBean) {
                    handleQuestionTypes(questionTypeBean);
                }

                private void handleQuestionTypes(QuestionTypeBean questionTypeBean) {
                    // The type list is shown only if the bean, its data and the list are all
                    // non-null. Errors go to showTypeError with their type and message instead.
                    if(questionTypeBean != null && questionTypeBean.getData() != null && questionTypeBean.getData().getTypeList() != null) {
                        view.showQuestionTypes(questionTypeBean.getData().getTypeList());
                    }
                }

                @Override
                public void onError(int errorType, String message) {
                    view.showTypeError(errorType,message);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onStart() {
                }
            }));
        }
    }
}
