/*
 * Requests team data: builds an empty request, adds the app language id and the region parameter,
 * applies the shared scheduler composition and delivers the result to the subscriber the caller
 * passes in.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.homepage.data.bean.TeamBean;
import com.dallevex.nimo.homepage.data.request.StarWallHomeRequest;
import com.dallevex.nimo.homepage.data.server.TeamService;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class TeamHelper {

    /**
     * Looks the service up from RetrofitManager on every call instead of keeping a reference.
     */
    private TeamService getService() {
        return RetrofitManager.getInstance().get(TeamService.class);
    }

    public void loadTeam(DefaultObservableSubscriber<TeamBean> subscriber) {
        StarWallHomeRequest request = new StarWallHomeRequest();
        // Each call sends a new request; the caller's subscriber owns the subscription and its
        // error handling.
        getService().team(request, LanguageUtil.getAppLanguageId(), RegionHelper.getInstance().getRegionParam())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

}
