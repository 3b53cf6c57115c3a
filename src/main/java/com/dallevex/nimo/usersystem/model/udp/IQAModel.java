/*
 * Declares question-and-answer lookups: question types by level, one question by id, and questions
 * by type under a parent id, each delivered to a caller-supplied Observer under an activity
 * lifecycle manager.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.usersystem.bean.QuestionBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeBean;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

public interface IQAModel {
    void getQuestionTypes(RxActivityLifeManager lifeManager, int level, Observer<QuestionTypeBean> observer);

    void getQuestion(RxActivityLifeManager lifeManager, int quesId, Observer<QuestionBean> observer);

    void getQuestions(RxActivityLifeManager lifeManager, int type, int parentId, Observer<QuestionBean> observer);

}
