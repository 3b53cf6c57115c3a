/*
 * Asks ShortLinkConvertModel for a short link to a room and publishes the result through
 * shortLink, or null when the request fails, so an observer can tell failure from success.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.NimoBuss.ShortChainRsp;
import com.dallevex.nimo.repository.living_room.model.impl.ShortLinkConvertModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShortLinkConvertViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<String> shortLink = new MutableLiveData<>();

    /**
     * Builds a new model on every call and keeps every subscription; when calls overlap, the last
     * response to arrive sets shortLink.
     */
    public void convertToShortLink(String roomId, int roomType) {
        ShortLinkConvertModel linkConvertModel = new ShortLinkConvertModel();
        Disposable disposable = linkConvertModel.genShortChain(roomId, roomType)
                .subscribe(this::onConvertSuccess, this::onConvertError);
        disposables.add(disposable);
    }

    private void onConvertSuccess(ShortChainRsp shortChainRsp) throws Exception {
        shortLink.setValue(shortChainRsp.shortChain);
    }

    private void onConvertError(Throwable e) throws Exception {
        shortLink.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, the container disposes anything added to it at once, so a convert call
        // made after clearing never publishes.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
