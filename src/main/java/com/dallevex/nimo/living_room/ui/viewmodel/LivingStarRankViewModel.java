/*
 * Loads a star rank list for an anchor through LivingStarRankImpl and publishes its data object on
 * one LiveData, using null for a bad response as well as for an error. Subscriptions are collected
 * in a CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.model.ILivingStarModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingStarRankImpl;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingStarRankViewModel extends ViewModel {

    /**
     * Each load overwrites this value; observers get null both for a rejected response and for an
     * error, so they cannot tell the two apart.
     */
    private MutableLiveData<StarRankListResponse.DataBean> starRankData = new MutableLiveData<>();

    private MutableLiveData<Throwable> error = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    private ILivingStarModel model = new LivingStarRankImpl();

    /**
     * No scheduler is set here, so callbacks run on whatever thread getStarRank2 delivers on, and
     * setValue requires that thread to be the main thread.
     */
    public void loadStarRank(long anchorId, int type) {
        Disposable disposable = model.getStarRank2(anchorId, type).subscribe(new Consumer<StarRankListResponse>() {
            @Override
            public void accept(StarRankListResponse response) throws Exception {
                handleResponse(response);
            }

            public void handleResponse(StarRankListResponse response) throws Exception {
                // Success needs a non-null response, code 200 and non-null data; anything else is
                // logged and publishes null.
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    starRankData.setValue(response.getData());
                    LogUtil.log("LivingStarRankViewModel", "alexr getStarRank result");
                }
                else {
                    LogUtil.log("LivingStarRankViewModel", "alexr getStarRank error");
                    starRankData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                starRankData.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    public MutableLiveData<StarRankListResponse.DataBean> getStarRankData() {
        return starRankData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //ViewModel销毁时取消
        if(disposables != null) {
            disposables.dispose();
        }
    }
}
