/*
 * Requests the game category list through GameListService with the caller's GameCategoryListParam
 * unchanged, subscribing on the io scheduler and delivering on the Android main thread; no mapping
 * or error handling is added.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.room_list.api.GameListService;
import com.calnorel.wup.nimo_buss.GameCategoryListParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameListDataHelper {

    public Observable loadGameCategories(GameCategoryListParam request) {

        return NS.get(GameListService.class).gameCategoryList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
