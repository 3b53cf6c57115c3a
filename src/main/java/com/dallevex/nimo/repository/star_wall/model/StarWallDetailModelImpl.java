/*
 * Loads the detail data for one star-wall entry. It fills a StarWallDetailRequest, calls
 * StarWallService with the current country code, and returns an Observable that does the work on
 * the IO scheduler and delivers on the Android main thread.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.star_wall.api.StarWallService;
import com.dallevex.nimo.repository.star_wall.request.StarWallDetailRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StarWallDetailModelImpl implements IStarWallDetailModel{
    @Override
    public Observable<StarWallDetailBean> getStarWallDetail(long roomId, String starName) {
        StarWallDetailRequest starWallRequest = new StarWallDetailRequest();
        // The starName value is stored as the request's language, and roomId as its team id. Both
        // values are passed again as separate arguments to loadStarWallDetailData.
        starWallRequest.setLanguage(starName);
        starWallRequest.setTeamId(roomId);
        // No request is sent until the returned Observable is subscribed.
        return RetrofitManager.get(StarWallService.class)
                .loadStarWallDetailData(starWallRequest, RegionProvider.getCountryCode(),starName , roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
