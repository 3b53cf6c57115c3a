/*
 * Implements the feedback operations by calling QAService with a full address, built from
 * QAUtil.getBaseUrl() plus a fixed path for each operation, and handing the stream to the caller's
 * Observer. Each stream is bound to the activity's DESTROY event and then given the shared
 * scheduler composition from RxThreadComposeUtil. No HttpResultFunc mapping is applied, so
 * observers receive the service beans as returned.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import com.dallevex.nimo.usersystem.bean.FeedbackBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailBean;
import com.dallevex.nimo.usersystem.bean.FeedbackResponseBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeBean;
import com.dallevex.nimo.usersystem.model.udp.IFeedbackModel;
import com.dallevex.nimo.usersystem.serviceapi.api.QAService;
import com.dallevex.nimo.usersystem.util.QAUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

import java.util.Map;

public class FeedbackModelImpl implements IFeedbackModel {

    @Override
    public void submitFeedback(RxActivityLifeManager lifeManager, Map<String, Object> params, Observer<FeedbackResponseBean> observer) {
        // The base URL is read on every call, so a change to what QAUtil.getBaseUrl returns
        // affects the next submission; params go to the service untouched.
        RetrofitManager.getInstance().get(QAService.class).
                upLoadFeedback(QAUtil.getBaseUrl() + "/huya/user/issue/add.do", params)
                .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void getFeedbackList2(RxActivityLifeManager lifeManager, String uid, Observer<FeedbackBean> observer) {
        // A null lifeManager skips lifecycle binding, so the request keeps running and still
        // reaches the observer after the screen is destroyed; both branches pass Integer.MAX_VALUE
        // as the third argument.
        if (lifeManager == null) {
            RetrofitManager.getInstance()
                    .get(QAService.class).getFeedbackList(QAUtil.getBaseUrl() + "/huya/user/issue/list.do", uid, Integer.MAX_VALUE)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        } else {
            RetrofitManager.getInstance()
                    .get(QAService.class).getFeedbackList(QAUtil.getBaseUrl() + "/huya/user/issue/list.do", uid, Integer.MAX_VALUE)
                    .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }

    }

    @Override
    public void getFeedbackDetail2(RxActivityLifeManager lifeManager, String issueId, int issueType, Observer<FeedbackDetailBean> observer) {
        // lifeManager must be non-null here and in the remaining methods; a null throws
        // NullPointerException before subscribe, so the observer gets no callback.
        RetrofitManager.getInstance()
                .get(QAService.class).getFeedbackDetail(QAUtil.getBaseUrl() + "/huya/user/issue/detail.do", issueId, issueType)
                .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void replyFeedback2(RxActivityLifeManager lifeManager, String issueId, int type, String content, Observer<FeedbackResponseBean> observer) {
        // The reply uses FeedbackResponseBean, the same result type as submitFeedback, so one
        // observer type can serve both.
        RetrofitManager.getInstance()
                .get(QAService.class).replyFeedback(QAUtil.getBaseUrl() + "/huya/user/issue/supply.do", issueId, type, content)
                .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void getFeedbackTypes(RxActivityLifeManager lifeManager, int parentType, Observer<FeedbackTypeBean> observer) {
        // The interface names this argument code; here it is parentType, and it is passed
        // unchanged to the subtype lookup.
        RetrofitManager.getInstance()
                .get(QAService.class).getFeedbackType(QAUtil.getBaseUrl() + "/huya/user/issue/getSubTypes.do", parentType)
                .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

}
