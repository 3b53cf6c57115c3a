/*
 * Declares view callbacks, beyond IBaseActivityView, for a feedback list, feedback types and
 * details, a page state, and an empty state that can be shown or hidden.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.FeedbackDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeDataBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IFeedbackView extends IBaseActivityView {

    void showEmpty();

    void showFeedbackList(List<FeedbackDataBean> rsp);

    void showPageState(int result);

    /**
     * Errors are split by source, submit, general, load and detail, each carrying an int code and
     * a message.
     */
    void showSubmitError(int errorCode, String message);

    void showError(int errorCode, String message);

    void showFeedbackTypes(List<FeedbackTypeDataBean> feedbackTypeRsp);

    void showFeedbackDetails(List<FeedbackDetailDataBean> list);
    void showLoadError(int errorCode, String message);
    void showDetailError(int errorCode, String message);
    void hideEmpty();
}
