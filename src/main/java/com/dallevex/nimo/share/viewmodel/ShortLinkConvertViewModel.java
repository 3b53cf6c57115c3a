/*
 * Turns a topic id and an expiry into a short link and exposes the result as LiveData, where null
 * stands for a failed conversion.
 */
package com.dallevex.nimo.share.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.share.model.impl.ShortLinkConvertModel;
import com.duowan.NimoBuss.ShortChainRsp;

import io.reactivex.disposables.CompositeDisposable;

public class ShortLinkConvertViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<String> shortChain = new MutableLiveData<>();

    private void onShortChainResult(ShortChainRsp response) {
        shortChain.setValue(response.shortChain);
    }

    private void onConvertError(Throwable e) {
        shortChain.setValue(null);
    }

    /**
     * Each call builds a fresh model and adds its subscription to the shared container, so earlier
     * requests are not cancelled and whichever finishes last sets the value.
     */
    public void convertShortLink(String topicId, int expire) {
        ShortLinkConvertModel shortLinkConvertModel = new ShortLinkConvertModel();
        disposables.add(shortLinkConvertModel.generateShortLink(topicId, expire).subscribe(this::onShortChainResult, this::onConvertError));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any conversion still running, so no result is delivered after the view
        // model is cleared.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
