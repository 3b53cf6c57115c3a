/*
 * Builds the request objects for reading a room's quiz, placing a bet and paging through quiz
 * records. Each request goes through the QuizService obtained from RetrofitManager, and the result
 * is mapped through HttpResultFunc. No schedulers are applied here, so callers choose the threads
 * when they subscribe.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.livingroom.serviceapi.api.QuizService;
import com.dallevex.nimo.livingroom.serviceapi.request.BetQuizRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class QuizModelImpl  extends BaseModuleImpl {
    public Observable<QueryQuizBean> queryQuiz2(long roomId, String country, String region, String lang){
        // Only the room id goes into the request body; country, region and language are passed to
        // queryQuiz as separate arguments.
        QueryQuizRequest request = new QueryQuizRequest(roomId);
        return  RetrofitManager.getInstance().get(
                QuizService.class).queryQuiz(request,country,region,lang).map(new HttpResultFunc<>());
    }

    public Observable<BetQuizBean> betQuiz2(long id,String option,long count,long roomId){
        // The arguments are stored under different field names: id becomes betId, option becomes
        // betItem and count becomes betNum.
        BetQuizRequest betQuizRequest = new BetQuizRequest();
        betQuizRequest.setBetId(id);
        betQuizRequest.setBetItem(option);
        betQuizRequest.setBetNum(count);
        betQuizRequest.setRoomId(roomId);
        return RetrofitManager.getInstance().get(QuizService.class).betQuiz(betQuizRequest).map(new HttpResultFunc<>());
    }

    public Observable<QuizRecordBean> queryQuizRecord(int currentPage, int pagesize){
        RecordQuizRequest recordQuizRequest = new RecordQuizRequest();
        // The page number is stored in the offset field unchanged, so page 3 with a page size of
        // 20 sends offset 3, not 60.
        recordQuizRequest.setOffset(currentPage);
        recordQuizRequest.setPageSize(pagesize);

        return RetrofitManager.getInstance().get(
                QuizService.class).quizRecord(recordQuizRequest).map(new HttpResultFunc<>());
    }
}
