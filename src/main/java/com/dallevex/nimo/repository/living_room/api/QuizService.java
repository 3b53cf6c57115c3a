/*
 * Declares three Retrofit POST calls for the live room quiz: reading the quiz panel for one
 * anchor, placing a bet, and fetching the user's guess record. Each call sends its request object
 * as the JSON body and emits the parsed reply through an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.repository.living_room.request.BetQuizRequest;
import com.dallevex.nimo.repository.living_room.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuizService {

    /**
     * anchorId is put into the URL path segment. It must not be null, because Retrofit rejects a
     * null path value.
     */
    @POST("https://guess.app.example/oversea/app/api/v1/guessUser/guessPanel/{anchorId}")
    Observable<QueryQuizBean> queryQuiz(@Body QueryQuizRequest queryQuizRequest, @Path("anchorId") String anchorId);

    @POST("https://guess.app.example/oversea/app/api/v1/guessUser/bet")
    Observable<BetQuizBean> betQuiz(@Body BetQuizRequest requestBean);

    @POST("https://guess.app.example/oversea/app/api/v1/guessUser/getUserAnchorGuessRecord")
    Observable<QuizRecordBean> quizRecord(@Body RecordQuizRequest queryQuizRequest);


}
