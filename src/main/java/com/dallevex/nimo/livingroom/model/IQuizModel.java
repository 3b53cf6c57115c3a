/*
 * Declares three quiz calls, each returning a ModuleCoreCall that wraps a bean, with ProxyDelegate
 * pointing at QuizModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.QuizModelImpl;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(QuizModelImpl.class)
public interface IQuizModel extends BaseModule {

    /**
     * page and pageSize are passed as plain ints, and no range is checked here.
     */
    ModuleCoreCall<QuizRecordBean> getQuizRecord(int page, int pageSize);

    /**
     * The quiz is identified by a String id and the chosen item by a long.
     */
    ModuleCoreCall<BetQuizBean> betQuiz(long roomId, String sQuizId, long iItemId, long iBetAmount);

    ModuleCoreCall<QueryQuizBean> queryQuiz(long lPresenterUid, String sLanguage, String sQuizId, String sGetExt);
}
