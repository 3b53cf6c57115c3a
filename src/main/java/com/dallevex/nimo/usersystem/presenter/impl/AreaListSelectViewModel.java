/*
 * Fetches the area list for the app language and publishes it as LiveData of view items.
 * loadAreas2 runs the request on the io scheduler, converts the payload with
 * AreaViewDataTransform, and posts either the result or null on the main thread. getAreas exposes
 * the same LiveData read-only, and onCleared disposes any pending requests.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.viewdata.AreaViewDataTransform;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.dallevex.nimo.usersystem.bean.AreaData;
import com.dallevex.nimo.usersystem.serviceapi.api.AreaListService;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AreaListSelectViewModel extends ViewModel {

    /**
     * Holds every request started by loadAreas2 so that onCleared can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A null value means loading failed or returned no data; observers cannot tell these cases
     * apart.
     */
    private MutableLiveData<List<ViewData<?>>> areasLiveData = new MutableLiveData<>();

    public void loadAreas2(){
        disposables.add(RetrofitManager.getInstance().get(AreaListService.class)
                .loadAreas(LanguageUtil.getAppLanguageId())
                .subscribeOn(Schedulers.io())
                .map(new Function<CommonResponseBean<AreaData>, List<ViewData<?>>>() {
                    @Override
                    public List<ViewData<?>> apply(CommonResponseBean<AreaData> areaListResponse) throws Exception {

                        // A missing response or payload returns null. RxJava 2 does not allow null
                        // from map and signals an error instead, so the error consumer below posts
                        // null.
                        if (null != areaListResponse  && null != areaListResponse.getData()) {
                           return new AreaViewDataTransform().transform(areaListResponse.getData());
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ViewData<?>>>() {
                    @Override
                    public void accept(List<ViewData<?>> viewData) throws Exception {
                        if (viewData!=null) {
                            // This runs on the main thread because of observeOn, which setValue
                            // requires.
                            areasLiveData.setValue(viewData);
                        }else {
                            areasLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whether in the network call or the transform, is posted as
                        // null rather than rethrown.
                        areasLiveData.setValue(null);
                    }
                }));
    }

    public LiveData<List<ViewData<?>>> getAreas() {
        return areasLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops a request still in flight from posting into LiveData after the
        // ViewModel is cleared.
        disposables.dispose();
    }
}
