/*
 * Fetches the game category list through the NS-provided service on an io thread and hands the
 * result or error to the caller's consumers on the main thread.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.homepage.data.request.GameCategoryListParam;
import com.dallevex.nimo.homepage.data.response.GameCategoryListView;
import com.dallevex.nimo.homepage.data.server.GameListService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GameListDataHelper {


    /**
     * The returned Disposable is the caller's only handle for cancelling the request.
     */
    public Disposable loadGameCategories(GameCategoryListParam param ,Consumer<GameCategoryListView> consumer,Consumer<Throwable> throwableConsumer) {
        return NS.get(GameListService.Game.class).gameCategoryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwableConsumer);
    }

}
