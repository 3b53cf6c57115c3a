/*
 * Declares feedback operations for submitting, listing, reading detail, replying and fetching
 * types, each pushing its bean to a caller-supplied RxJava Observer under an activity lifecycle
 * manager.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.usersystem.bean.FeedbackBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailBean;
import com.dallevex.nimo.usersystem.bean.FeedbackResponseBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeBean;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

import java.util.Map;

public interface IFeedbackModel {

    /**
     * The params map is forwarded to the service unchanged.
     */
    void submitFeedback(RxActivityLifeManager lifeManager, Map<String, Object> params, Observer<FeedbackResponseBean> observer);

    /**
     * FeedbackModelImpl accepts a null lifeManager here and then skips lifecycle binding; the
     * other methods need a non-null one.
     */
    void getFeedbackList2(RxActivityLifeManager lifeManager, String uid, Observer<FeedbackBean> observer);

    void getFeedbackDetail2(RxActivityLifeManager lifeManager, String issueId, int issueType, Observer<FeedbackDetailBean> observer);

    void replyFeedback2(RxActivityLifeManager lifeManager, String issueId, int type, String content, Observer<FeedbackResponseBean> observer);

    void getFeedbackTypes(RxActivityLifeManager lifeManager, int code, Observer<FeedbackTypeBean> observer);

}
