/*
 * A ViewModel base that collects Rx disposables and the BaseLiveData instances built with it. When
 * the model is cleared it disposes the disposables and detaches each live data's
 * forever-observers.
 */
package com.dallevex.nimogameassist.viewmodel.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BaseViewModel extends ViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();

    protected List<BaseLiveData> liveDatas;

    public void addDisposable(Disposable disposable) {
        // A null disposable is ignored.
        if (disposables != null && disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
        if(liveDatas != null){
            for (BaseLiveData liveData : liveDatas) {
                liveData.clearObservers();
            }
        }
    }

    /**
     * Called from the BaseLiveData constructor. The list is created lazily, so null means no live
     * data was registered.
     */
    void registerLiveData(BaseLiveData liveData){
        if(liveDatas == null){
            liveDatas = new ArrayList<>();
        }
        liveDatas.add(liveData);
    }
}
