/*
 * Loads one game by id through GameService and unwraps the HTTP result with HttpResultFunc before
 * switching to the main thread.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.room_list.api.GameService;
import com.dallevex.nimo.repository.room_list.request.GameByIdRequest;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowGameModelImpl implements IShowGameModel {

    @Override
    public Observable loadGameById2(int gameId) {
        GameByIdRequest bodyBean = new GameByIdRequest();
        bodyBean.gameId = gameId;
        // keyType is read from the request after gameId is set, and it is sent beside gameId as
        // separate arguments.
        int keyType = bodyBean.getKeyType();
        return RetrofitManager.get(GameService.class).loadGameById(bodyBean, gameId, keyType)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
