/*
 * Mixes two transports for game data. The nested Game interface declares a WupProtocol call and
 * names its own servant, nimojavaui, unlike the nimoui servant on the outer interface.
 * loadGameById is a plain Retrofit POST.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.homepage.data.request.GameByIdRequest;
import com.dallevex.nimo.homepage.data.request.GameCategoryListParam;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.homepage.data.response.GameCategoryListView;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface GameListService {

    @NSApi(WupProtocol.class)
    @WupServant("nimojavaui")
    interface Game{
        @WupFunc("gameCategoryList")
        Observable<GameCategoryListView> gameCategoryList(@Body GameCategoryListParam param);

    }

    /**
     * gameId and keyType are ints, so they cannot be null and appear as decimal text. For example,
     * gameId 12 and keyType 1 give /gameById/12/1.
     */
    @POST("https://main.backend.example/oversea/app/api/v3" + "/game/gameById/{gameId}/{keyType}")
    Observable<GameByIdResponse> loadGameById(@Body GameByIdRequest request, @Path("gameId") int gameId, @Path("keyType") int keyType);
}
