/*
 * Retrofit interface with one POST call that loads a game's details. It puts gameId and keyType
 * into the URL path and sends the GameByIdRequest as the body, returning an RxJava Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.room_list.request.GameByIdRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GameService {

    /**
     * 根据游戏id获取游戏相关信息。
     * @param bodyRequest request
     * @param gameId gameId
     * @return observable
     */
    @POST("https://api.streaming.example/oversea/live/api/v3/game/gameById/{gameId}/{keyType}")
    Observable<GameByIdResponse> loadGameById(@Body GameByIdRequest bodyRequest,
                                              @Path("gameId") int gameId, @Path("keyType") int keyType);
}
