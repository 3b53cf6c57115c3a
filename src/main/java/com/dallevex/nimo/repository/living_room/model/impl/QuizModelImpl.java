/*
 * Sends quiz requests over HTTP through the QuizService Retrofit interface from RetrofitManager:
 * fetching an anchor's quiz, placing a bet and loading bet records. Each response is mapped
 * through HttpResultFunc, and the call then subscribes on the IO scheduler and emits on the main
 * thread. The request objects come from the request package, and this class sets no user id on
 * them.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.QuizService;
import com.dallevex.nimo.repository.living_room.model.IQuizModel;
import com.dallevex.nimo.repository.living_room.request.BetQuizRequest;
import com.dallevex.nimo.repository.living_room.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuizModelImpl implements IQuizModel {
    @Override
    public Observable getQuizInfo(long anchorId) {
        // The language id is read from AppProvider at call time. anchorId is sent twice, in the
        // request body and as a string argument; for example, 12345 also becomes "12345".
        QueryQuizRequest request = new QueryQuizRequest(anchorId, AppProvider.getAppInfo().getLanguageId());
        return RetrofitManager.get(QuizService.class)
                .queryQuiz(request, String.valueOf(anchorId))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable submitQuizAnswer(long betId, String betItem, long betNum, long roomId) {
        BetQuizRequest request = new BetQuizRequest();
            request.setBetId(betId);
            request.setBetItem(betItem);
            request.setBetNum(betNum);
            request.setRoomId(roomId);
            return RetrofitManager.get(QuizService.class)
                    .betQuiz(request)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getQuizRank(int totalType, int loadType, int num) {
        RecordQuizRequest request = new RecordQuizRequest();
            // loadType is sent as the offset and totalType as the currency type, so callers pass
            // the offset in loadType and the page size in num.
            request.setOffset(loadType);
            request.setPageSize(num);
            request.setCurrencyType(totalType);
            return RetrofitManager.get(QuizService.class)
                    .quizRecord(request)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }
}
