/*
 * Loads the game category list for the current region and hands it to the view. loadGameList
 * builds the request, adding the country code to the user id when both are present, and sets the
 * region's language id. markGameSources then flags each entry as global or national. The view gets
 * the global list as is, the national list alone when the global one is empty, or the national
 * list merged in front of the global one with two marker entries. openCategoryList opens the
 * category screen for a chosen game.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.dallevex.nimo.homepage.data.GameListDataHelper;
import com.dallevex.nimo.homepage.data.request.GameCategoryListParam;
import com.dallevex.nimo.homepage.data.response.GameCategoryListView;
import com.dallevex.nimo.homepage.data.response.GameEntity;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.ui.view.GameListView;
import com.dallevex.nimo.homepage.util.RegionHelper;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.util.UdbUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GameListPresenter extends AbsBasePresenter<GameListView> {

    private GameListDataHelper gameListHelper;

    public GameListPresenter() {
        gameListHelper = new GameListDataHelper();
    }

    public void loadGameList() {
        GameCategoryListParam request = new GameCategoryListParam();
        BaseParam param = UdbUtil.createBaseParam();
        String country = RegionHelper.getCountryCode();
        // The country is written only when it is non-empty and the base param has a user id.
        if (!TextUtils.isEmpty(country) && param.getUserId() != null) {
            param.getUserId().setSCountry(country);
        }
        request.setBaseParam(param);
        request.setLcid(RegionHelper.getInstance().getCurrentRegion().getIntTypeFinalLan());
        addDisposable(gameListHelper.loadGameCategories(request, new Consumer<GameCategoryListView>() {
            @Override
            public void accept(GameCategoryListView gameCategoryListView) throws Exception {
                if (getView() != null) {
                    // A null response or a null global list shows no data, even if a national list
                    // came back.
                    if (gameCategoryListView != null && gameCategoryListView.getGlobalGameList() != null) {
                        List<GameEntity> globalGames = gameCategoryListView.getGlobalGameList();
                        // Marking runs before the merge, so setGlobal touches only fetched entries
                        // and not the markers added by mergeGameLists.
                        markGameSources(gameCategoryListView);
                        //如果全球品类为空，就查看本地品类是否正常，如果正常，展示本地数据
                        if (globalGames.size() == 0 && gameCategoryListView.getNationalHotGameList() != null
                                && gameCategoryListView.getNationalHotGameList().size() != 0) {
                            globalGames = gameCategoryListView.getNationalHotGameList();
                        } else if (gameCategoryListView.getNationalHotGameList() != null
                                && gameCategoryListView.getNationalHotGameList().size() != 0) {
                            mergeGameLists(globalGames, gameCategoryListView.getNationalHotGameList());
                        }
                        getView().showGames(globalGames);
                    } else {
                        getView().showNoData("");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors report code 0 with a fixed message.
                getView().showError2(0, "load game list failed!");
            }
        }));
    }

    private void markGameSources(GameCategoryListView gameCategoryListView) {
        if (gameCategoryListView.getGlobalGameList() != null && gameCategoryListView.getGlobalGameList().size() != 0) {
            for (GameEntity game : gameCategoryListView.getGlobalGameList()) {
                game.setGlobal(true);
            }
        }
        if (gameCategoryListView.getNationalHotGameList() != null && gameCategoryListView.getNationalHotGameList().size() != 0) {
            for (GameEntity game : gameCategoryListView.getNationalHotGameList()) {
                game.setGlobal(false);
            }
        }
    }

    /**
     * Modifies globalGames in place. With global [G1, G2] and local [L1] the result is
     * [marker(false), L1, marker(true), G1, G2], because each insertion at index 0 pushes the
     * earlier ones back.
     */
    private void mergeGameLists(List<GameEntity> globalGames, ArrayList<GameEntity> localGames) {
        globalGames.add(0, new GameEntity(true));
        globalGames.addAll(0, localGames);
        globalGames.add(0, new GameEntity(false));
    }

    /**
     * The last argument is always 1.
     */
    public void openCategoryList(Context context, String gameId, String gameName, int listId) {
        CategoriesListActivity.start(context, gameId, gameName, listId, 1);
    }

}
