/*
 * Fetches help-centre question data from three endpoints, each built by appending a fixed path to
 * QAUtil.getBaseUrl() and passing the full URL to the service. Each call ties its stream to the
 * DESTROY event, applies the shared schedulers and subscribes the caller's observer at once, so
 * the request starts on invocation and results arrive only through that observer. getQuestions and
 * getQuestion both emit QuestionBean: the first for the hot-question list by appId and page, the
 * second for the self-help list of one question id.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import com.dallevex.nimo.usersystem.bean.QuestionBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeBean;
import com.dallevex.nimo.usersystem.model.udp.IQAModel;
import com.dallevex.nimo.usersystem.serviceapi.api.QAService;
import com.dallevex.nimo.usersystem.util.QAUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

public class QAModelImpl implements IQAModel {
    @Override
    public void getQuestions(RxActivityLifeManager rxActivityLifeManager, int appId, int page, Observer<QuestionBean> observable) {
        RetrofitManager.getInstance().get(QAService.class)
                .getHotQuestionList(QAUtil.getBaseUrl() + "/gmCenter/webService/listHotQuestion.do", appId, page)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<QuestionBean>applySchedulers())
                .subscribe(observable);
    }

    @Override
    public void getQuestion(RxActivityLifeManager rxActivityLifeManager, int questionId, Observer<QuestionBean> observable) {
        // Keyed only by questionId; unlike the other two calls, no appId is sent.
        RetrofitManager.getInstance().get(QAService.class)
                .getQuestionList(QAUtil.getBaseUrl() + "/gmCenter/selfHelp/listQuestions.do", questionId)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<QuestionBean>applySchedulers())
                .subscribe(observable);
    }

    @Override
    public void getQuestionTypes(RxActivityLifeManager rxActivityLifeManager, int appId, Observer<QuestionTypeBean> observable) {
        RetrofitManager.getInstance().get(QAService.class)
                .getQuestionTypeList(QAUtil.getBaseUrl() + "/gmCenter/selfHelp/listTypes.do", appId)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<QuestionTypeBean>applySchedulers())
                .subscribe(observable);
    }


}
