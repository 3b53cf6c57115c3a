/*
 * Holds a rank data LiveData and a rank service model, and when the ViewModel is cleared it
 * disposes its subscription container unless the container is already disposed.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.component.rank.repository.model.impl.RankServiceModelImpl;

import io.reactivex.disposables.CompositeDisposable;

public class RankViewModel extends ViewModel {

    public final MutableLiveData rankData = new MutableLiveData();
    private CompositeDisposable disposables = new CompositeDisposable();
    private RankServiceModelImpl rankModel = new RankServiceModelImpl();

    @Override
    protected void onCleared() {
        super.onCleared();
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }
}
