/*
 * Fetches a team's star wall detail over Retrofit and hands the result to the caller's observer.
 * The method builds a request body, then calls the service with the current region code, language
 * and team id. It applies the shared thread schedulers and subscribes the given observer, which
 * then receives the success or error callbacks.
 */
package com.dallevex.nimo.homepage.model.impl;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.homepage.data.request.StarWallDetailRequest;
import com.dallevex.nimo.homepage.data.server.StarWallService;
import com.dallevex.nimo.homepage.model.IStarWallDetailModel;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

public class StarWallDetailModelImpl implements IStarWallDetailModel {

    @Override
    public void loadStarWallDetail(RxActivityLifeManager rxActivityLifeManager,
                                    long teamId,
                                    String language,
                                    Observer<StarWallDetailBean> mObser) {
        StarWallDetailRequest request = new StarWallDetailRequest();
        request.setLanguage(language);
        request.setTeamId(teamId);

        // Language and team id go both into the request body and as separate service arguments.
        // The region code is read on every call, so a region change takes effect on the next load.
        RetrofitManager
                .getInstance()
                .get(StarWallService.class)
                .loadStarWallDetailData(request,
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        language,
                        teamId)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(mObser);
    }
}
