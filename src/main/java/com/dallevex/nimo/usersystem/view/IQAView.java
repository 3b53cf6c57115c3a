/*
 * Declares callbacks for question types and questions; each has its own error callback,
 * showTypeError and showError, both taking a code and message.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.QuestionDataBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeDataBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IQAView extends IBaseActivityView {

    void showQuestionTypes(List<QuestionTypeDataBean> questionTypeDataBeans);

    void showError(int errorCode, String message);

    void showQuestions(List<QuestionDataBean> questionDataBeans);

    void showTypeError(int errorCode, String message);
}
