/*
 * Fetches game region lists and region status through the IGameRegionViewModel module. It hands
 * each ModuleCoreResult, unfiltered, to a LiveData that the view observes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.homepage.data.response.GameRegionResponse;
import com.dallevex.nimo.homepage.data.response.GameRegionStatusResponse;
import com.dallevex.nimo.livingroom.model.IGameRegionViewModel;

import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

public class GameRegionViewModel extends BaseViewModel {
    /**
     * LiveData
     */
    public MutableLiveData<ModuleCoreResult<GameRegionResponse>> regions = new MutableLiveData<>();
    public MutableLiveData<ModuleCoreResult<GameRegionStatusResponse>> regionStatus = new MutableLiveData<>();

    /**
     * load gameId regions
     */
    public void loadRegions(String gameId, int type) {
        // Every result is set as it arrives, including failures or empty data, so observers of
        // regions must check it themselves.
        getModule(IGameRegionViewModel.class).getGameRegion(gameId, type).subscribe(this,new ModuleCoreCallBackAdapter<GameRegionResponse>() {
            @Override
            public void onResult(ModuleCoreResult<GameRegionResponse> result) {
                regions.setValue(result);
            }
        });
    }

    /**
     * load gameRegion status
     */
    public void loadRegionStatus(int gameId) {
        // gameId is an int here but a String in loadRegions. The status result is likewise
        // published unfiltered, so observers must inspect it.
        getModule(IGameRegionViewModel.class).getGameRegionStatus(gameId).subscribe(this,new ModuleCoreCallBackAdapter<GameRegionStatusResponse>() {
            @Override
            public void onResult(ModuleCoreResult<GameRegionStatusResponse> result) {
                regionStatus.setValue(result);
            }
        });
    }
}
