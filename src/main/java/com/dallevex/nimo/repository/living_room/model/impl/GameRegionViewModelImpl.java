/*
 * Turns a game id, or a page filter and page type, into GameRegionService calls, reading language,
 * region and app version from the providers at call time.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.room_list.api.GameRegionService;
import com.dallevex.nimo.repository.room_list.model.IGameRegionViewModel;
import com.dallevex.nimo.repository.room_list.request.CheckGameRegionRequest;
import com.dallevex.nimo.repository.room_list.request.GameRegionRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads game-region status and room data over Retrofit. Work runs on Schedulers.io() and results
 * arrive on the main thread.
 */
public class GameRegionViewModelImpl implements IGameRegionViewModel {

    /**
     * Checks region status for gameId. The request's countryCode field is filled from
     * RegionProvider.getLanguageCode().
     */
    @Override
    public Observable loadRegions(int gameId) {

        CheckGameRegionRequest request = new CheckGameRegionRequest();
        request.gameId = gameId;
        request.countryCode = RegionProvider.getLanguageCode();

        return RetrofitManager.get(GameRegionService.class)
                .checkGameRegionStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pageFilter and pageType are sent twice, inside the request body and as separate call
     * arguments. The region code is parsed to an int at call time, so a non-numeric code throws
     * NumberFormatException before any Observable exists.
     */
    @Override
    public Observable loadRegionRooms(String pageFilter, int pageType) {

        GameRegionRequest request = new GameRegionRequest();
        request.setPathFilter(pageFilter);
        request.setGameType(pageType);

        return RetrofitManager.get(GameRegionService.class)
                .getGameRegionData(request, pageFilter, pageType, AppProvider.getAppInfo().getAppVersion(), Integer.parseInt(RegionProvider.getRegionCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
