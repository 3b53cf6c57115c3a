/*
 * Implements both star wall fetches the same way: build an empty account request, call the star
 * wall service with the app language id, unwrap the HTTP result and deliver it on the shared
 * schedulers. Tab data is cut off when the owning fragment reaches DESTROY, and the tab list when
 * the owning activity reaches DESTROY. Each call builds a fresh request and keeps no state between
 * calls.
 */
package com.dallevex.nimo.homepage.data.model.impl;

import com.dallevex.nimo.homepage.data.model.IStarWallModel;
import com.dallevex.nimo.homepage.data.request.StarWallRequest;
import com.dallevex.nimo.homepage.data.request.StarWallTabRequest;
import com.dallevex.nimo.homepage.data.response.StarWallResponse;
import com.dallevex.nimo.homepage.data.response.StarWallTabResponse;
import com.dallevex.nimo.homepage.data.server.StarWallService;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class StarWallModelImpl implements IStarWallModel {

    @Override
    public void getStarWallData2(RxFragmentLifeManager lifeManager,String tabId,DefaultObservableSubscriber<StarWallResponse> subscriber){
        // The request adds no parameters of its own, so the tab id and language id travel as
        // separate service arguments.
        StarWallRequest request = new StarWallRequest();
        RetrofitManager.getInstance().get(StarWallService.class)
                .getStarWallData(request, tabId, LanguageUtil.getAppLanguageId())
                .map(new HttpResultFunc<StarWallResponse>())
                .compose(lifeManager.<StarWallResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.<StarWallResponse>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getStarWallTabs2(RxActivityLifeManager lifeManager, DefaultObservableSubscriber<StarWallTabResponse> subscriber) {
        StarWallTabRequest request = new StarWallTabRequest();
        // Unlike the data fetch, the tab list also sends the region code taken from
        // RegionHelper.a().c() alongside the language id.
        RetrofitManager.getInstance().get(StarWallService.class)
                .getStarWallTabs(request, LanguageUtil.getAppLanguageId(), RegionHelper.a().c().getRegionCode())
                .map(new HttpResultFunc<StarWallTabResponse>())
                .compose(lifeManager.<StarWallTabResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<StarWallTabResponse>applySchedulers())
                .subscribe(subscriber);
    }

}
