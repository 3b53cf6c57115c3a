/*
 * Declares three Retrofit POSTs for quizzes. The panel query's URL carries country, language and
 * lcid, while the bet and record calls use fixed URLs and carry everything in the JSON body. Each
 * call returns an Observable of its own bean with no wrapper type.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.BetQuizRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuizService {

    /**
     * For countryCode "BR", language "pt" and lcid "1046", the URL ends
     * .../anchorGuessPanel/BR/pt/1046.
     */
    @POST("https://guess.live-platform.example/oversea/live/api/v1/guessUser/anchorGuessPanel/{countryCode}/{language}/{lcid}")
    Observable<QueryQuizBean> queryQuiz(@Body QueryQuizRequest body, @Path("countryCode") String countryCode, @Path("language") String language, @Path("lcid") String lcid);

    @POST("https://guess.live-platform.example/oversea/live/api/v1/guessUser/bet")
    Observable<BetQuizBean> betQuiz(@Body BetQuizRequest body);

    /**
     * RecordQuizRequest comes from the repository request package, unlike the other two request
     * classes.
     */
    @POST("https://guess.live-platform.example/oversea/live/api/v1/guessUser/getUserAnchorGuessRecord")
    Observable<QuizRecordBean> quizRecord(@Body RecordQuizRequest body);

}
