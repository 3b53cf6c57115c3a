/*
 * Contract for fetching one game by its numeric id, delivering the result to a subscriber whose
 * lifetime is bound to an activity.
 */
package com.dallevex.nimo.homepage.data.model;

import com.dallevex.nimo.repository.home.bean.GameByIdResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface IShowGameModel {

    void loadGameById2(RxActivityLifeManager lifeManager, int gameId, DefaultObservableSubscriber<GameByIdResponse> subscriber);
}
