/*
 * Declares a single remote call, gameCategoryList, on servant nimojavaui over WupProtocol. The
 * GameCategoryListParam becomes the body, and a GameCategoryListView arrives through an RxJava
 * Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.GameCategoryListParam;
import com.calnorel.wup.nimo_buss.GameCategoryListView;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface GameListService {

    @WupFunc("gameCategoryList")
    Observable<GameCategoryListView> gameCategoryList(@Body GameCategoryListParam param);
}
