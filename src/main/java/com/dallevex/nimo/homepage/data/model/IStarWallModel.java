/*
 * Contract for the star wall's two fetches: the tab list, bound to an activity lifecycle, and one
 * tab's data, bound to a fragment lifecycle.
 */
package com.dallevex.nimo.homepage.data.model;

import com.dallevex.nimo.homepage.data.response.StarWallResponse;
import com.dallevex.nimo.homepage.data.response.StarWallTabResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface IStarWallModel {

    /**
     * The string names the tab to load, and the implementation passes it on as the tab id.
     */
    void getStarWallData2(RxFragmentLifeManager lifeManager, String type, DefaultObservableSubscriber<StarWallResponse> subscriber);

    void getStarWallTabs2(RxActivityLifeManager lifeManager, DefaultObservableSubscriber<StarWallTabResponse> subscriber);
}
