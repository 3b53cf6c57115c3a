/*
 * Holds three LiveData channels shared by the gift throw feature: an untyped throw event, a
 * throw-enabled flag and a panel-shown flag. Only throwEnabled gets a starting value.
 */
package com.dallevex.nimo.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class GiftThrowViewModel extends ViewModel {

    private MutableLiveData throwEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> throwEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> panelShowEvent = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    public GiftThrowViewModel() {
        // Starts disabled; calling setValue here means the ViewModel must be created on the main
        // thread.
        throwEnabled.setValue(false);
    }

    public MutableLiveData getThrowEvent() {
        return throwEvent;
    }

    public MutableLiveData<Boolean> getThrowEnabled() {
        return throwEnabled;
    }

    public MutableLiveData<Boolean> getPanelShowEvent() {
        return panelShowEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
