/*
 * Holds the gift to be thrown as shared LiveData for UI components to post to and observe. The
 * disposable container receives no subscription in this class and is disposed when the ViewModel
 * is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.bean.GiftData;

import io.reactivex.disposables.CompositeDisposable;

public class GiftThrowViewModel extends ViewModel {
    private MutableLiveData<GiftData> giftLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables;

    public GiftThrowViewModel() {
        disposables = new CompositeDisposable();
    }

    public MutableLiveData<GiftData> getGiftLiveData() {
        return giftLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
