/*
 * Requests the game category lists for the user's country and region and turns the reply into a
 * single list for GameListView. loadGameList builds the request and subscribes through the data
 * helper. On success it first flags each entry as global or national. It then shows the national
 * list alone, the national list stacked above the global one with two marker entries, or the
 * global list unchanged. markGlobalFlags and buildMergedList are called only from that success
 * path.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.room_list.model.GameListDataHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.room_list.ui.view.GameListView;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.GameCategoryListParam;
import com.calnorel.wup.nimo_buss.GameCategoryListView;
import com.dallevex.nimo.homepage.data.response.GameEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GameListPresenter extends AbsBasePresenter<GameListView> {

    private GameListDataHelper dataHelper;

    public GameListPresenter(){
        dataHelper = new GameListDataHelper();
    }

    /**
     * 拉取游戏列表
     */
    public void loadGameList(){
        GameCategoryListParam request = new GameCategoryListParam();
        BaseParam baseParam = RepositoryUtil.buildBaseParam();
        // The country code is written into the user section of the base parameters only when it is
        // non-empty and that section exists. Otherwise the base parameters go out as built.
        if(!TextUtils.isEmpty(RegionProvider.getCountryCode()) && baseParam.getUserId() != null){
                baseParam.getUserId().setSCountry(RegionProvider.getCountryCode());
        }
        request.setBaseParam(baseParam);
        // 1000 is the lcid used when the region code does not parse as an integer. For example,
        // null or "abc" makes Integer.parseInt throw, and the catch keeps 1000.
        int regionCode = 1000;
        try{
            regionCode = Integer.parseInt(RegionProvider.getRegionCode());
        }catch (NumberFormatException ignore){

        }
        request.setLcid(regionCode);
        addDisposable(dataHelper.loadGameCategories(request).subscribe(new Consumer<GameCategoryListView>() {
            @Override
            public void accept(GameCategoryListView rsp) throws Exception {
                if (getView() != null) {
                    if(rsp != null && rsp.getGlobalGameList() != null){
                        // showList is the reply's own global list, not a copy, so a merge edits
                        // the reply's list in place.
                        List<GameEntity> showList = rsp.getGlobalGameList();
                        // Flags are set before merging, so only the reply's own entries get
                        // flagged and the two inserted marker entries keep whatever their
                        // constructor gave them.
                        markGlobalFlags(rsp);
                        // There are three outcomes. An empty global list with a non-empty national
                        // list shows the national list alone. A non-empty national list otherwise
                        // gives the merged list. A null or empty national list shows the global
                        // list as is, even when it is empty.
                        if(showList.size() == 0
                                && rsp.getNationalHotGameList() != null
                                && rsp.getNationalHotGameList().size() != 0){
                            showList = rsp.getNationalHotGameList();
                        }else if(rsp.getNationalHotGameList() != null
                                && rsp.getNationalHotGameList().size() != 0){
                            buildMergedList(showList, rsp.getNationalHotGameList());
                        }
                        getView().showGameList(showList);
                    }else{
                        // The empty view shows when the response or its global list is null.
                        getView().showEmptyView();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every failure reaches the view as code 0 with a fixed message.
                getView().showLoadError(0, "load game list failed!");
            }
        }));
    }

    /**
     * 合并两个游戏列表
     */
    private void buildMergedList(List<GameEntity> globalList, ArrayList<GameEntity> nationalList) {
        // Each insert goes to index 0, so each lands before the previous one. Global [G1,G2] with
        // national [N1] becomes [T,G1,G2], then [N1,T,G1,G2], then [F,N1,T,G1,G2]. The false entry
        // heads the national block and the true entry heads the global block, and the list must be
        // mutable.
        globalList.add(0, new GameEntity(true));
        globalList.addAll(0, nationalList);
        globalList.add(0, new GameEntity(false));
    }

    /**
     *
     * 标记区分全球游戏列表和地区游戏列表
     *
     */
    private void markGlobalFlags(GameCategoryListView rsp) {
        // Null or empty lists are skipped, so either list may be missing.
        if (rsp.getGlobalGameList() != null && rsp.getGlobalGameList().size() != 0) {
            for (GameEntity global : rsp.getGlobalGameList()) {
                global.setGlobal(true);
            }
        }
        if (rsp.getNationalHotGameList() != null && rsp.getNationalHotGameList().size() != 0) {
            for (GameEntity hotEntity : rsp.getNationalHotGameList()) {
                hotEntity.setGlobal(false);
            }
        }
    }
}
