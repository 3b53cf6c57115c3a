/*
 * Loads star-wall data through StarWallService. getStarWall fetches the entries for one star
 * level, and getStarWallTabs fetches the tab list. Both methods build an empty request object and
 * add the app's language id; the tab call also adds the current country code. Both subscribe on
 * the IO scheduler and deliver on the Android main thread, so callers can update UI in their
 * observers, and nothing is sent until they subscribe.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.api.StarWallService;
import com.dallevex.nimo.repository.star_wall.request.StarWallRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallTabRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StarWallModelImpl implements IStarWallModel {
    @Override
    public Observable<StarWallResponse> getStarWall(String starLevel) {
        // No fields are set on the request; starLevel and the language id are passed to
        // getStarWallData as separate arguments.
        StarWallRequest starWallRequest = new StarWallRequest();
        return RetrofitManager.get(StarWallService.class)
                .getStarWallData(starWallRequest, starLevel, AppProvider.getAppInfo().getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StarWallTabResponse> getStarWallTabs() {
        // As in getStarWall, the request is left empty, and the language id and country code are
        // passed as separate arguments.
        StarWallTabRequest tabRequest = new StarWallTabRequest();
        return RetrofitManager.get(StarWallService.class)
                .getStarWallTabs(tabRequest, AppProvider.getAppInfo().getLanguageId(), RegionProvider.getCountryCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
