/*
 * Loads a star rank list through the ILivingStarModel module and publishes the inner data to the
 * starRank LiveData returned by getStarRankData(). A result counts as success only when the
 * wrapper, its data and the inner data are all present and the code is 200. Every other outcome
 * sets starRank to null, so observers must treat null as a failure. onCleared disposes the
 * CompositeDisposable held by this ViewModel.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.arch.lifecycle.MutableLiveData;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimo.livingroom.model.ILivingStarModel;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;

import huya.com.libcommon.log.LogManager;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.disposables.CompositeDisposable;

public class LivingStarRankViewModel extends BaseViewModel {


    private MutableLiveData<StarRankListResponse.DataBean> starRank  = new MutableLiveData<>();
    private MutableLiveData<Throwable>                     error     = new MutableLiveData<>();
    private CompositeDisposable                            disposables = new CompositeDisposable();


    public void loadStarRank(long anchorId, int getRankType) {
        getModule(ILivingStarModel.class).getStarRankList(
                anchorId, getRankType).subscribe(new ModuleCoreCallBackAdapter<StarRankListResponse>() {
            @Override
            public void onResult(ModuleCoreResult<StarRankListResponse> moduleCoreResult) {
                // Checks run from the outside in: wrapper, response, code 200, then inner data. A
                // failure at any step goes to the else branch instead of throwing.
                if (moduleCoreResult != null && moduleCoreResult.data != null
                        && moduleCoreResult.data.getCode() == 200 && moduleCoreResult.data.getData() != null) {
                    starRank.setValue(moduleCoreResult.data.getData());
                    LogManager.d("LivingStarRankViewModel" ,"jdoe getStarRank result");
                } else {
                    LogManager.d("LivingStarRankViewModel" ,"jdoe getStarRank error");
                    // null is published explicitly, so observers see a failed load instead of
                    // keeping a stale rank.
                    starRank.setValue(null);
                }
                // The whole result wrapper is logged after either branch, including when it is
                // null.
                LogUtils.b(moduleCoreResult);

            }
        });
    }


    public MutableLiveData<StarRankListResponse.DataBean> getStarRankData() {
        return starRank;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
