/*
 * Fetches entertainment labels for one game through HomeShowTabService, filling region, language
 * and base params from the app's current settings. The call runs on the io scheduler and delivers
 * on the main thread.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.home.api.HomeDataService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TagDataHelper implements ITag {

    public Observable loadTagLabels(long gameId) {
        GetEntertainmentLableReq request = new GetEntertainmentLableReq();
        request.gameId = gameId;
        // The region field is filled from the country code, as the category request's regionCode
        // is.
        request.region = RegionProvider.getCountryCode();
        request.language =  LanguageUtil.getCurrentLanguage();
        request.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(HomeDataService.HomeShowTabService.class)
                .getEntertainmentLabelV2(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
