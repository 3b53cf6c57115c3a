/*
 * Fetches one game by id through the service from the shared Retrofit manager, unwraps the HTTP
 * result, and hands it to the caller's subscriber on the schedulers chosen by the shared thread
 * helper.
 */
package com.dallevex.nimo.homepage.data.model.impl;

import com.dallevex.nimo.homepage.data.model.IShowGameModel;
import com.dallevex.nimo.homepage.data.request.GameByIdRequest;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.homepage.data.server.GameListService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class ShowGameModelImpl implements IShowGameModel {

    @Override
    public void loadGameById2(RxActivityLifeManager lifeManager, int gameId, DefaultObservableSubscriber<GameByIdResponse> subscriber){

        GameByIdRequest request = new GameByIdRequest();
        // The id goes into the request object and is also passed as a separate service argument,
        // together with the request's key type.
        request.gameId = gameId;
        // The result is unwrapped before the lifecycle binding, so the stream is cut off at
        // activity DESTROY, and scheduling is applied last before subscribing.
        RetrofitManager.getInstance().get(GameListService.class)
                .loadGameById(request,gameId,request.getKeyType())
                .map(new HttpResultFunc<GameByIdResponse>())
                .compose(lifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<GameByIdResponse>applySchedulers())
                .subscribe(subscriber);
    }

}
