/*
 * Fetches a user's gift wall and publishes the response on rankResult. Each subscription is kept
 * in one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.gift.model.GiftWallModelImpl;
import com.calnorel.wup.giftwallv2.GiftWallEntryRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RankViewModel extends ViewModel {
    public final MutableLiveData rankResult = new MutableLiveData();
    private CompositeDisposable disposables;
    private GiftWallModelImpl giftWallModel;

    public RankViewModel() {
        disposables = new CompositeDisposable();
        giftWallModel = new GiftWallModelImpl();
    }

    public void loadGiftWall(long userId) {
        Disposable subscribe = giftWallModel.fetchGiftWall(userId).subscribe(new Consumer<GiftWallEntryRsp>() {
            @Override
            public void accept(GiftWallEntryRsp giftWallEntryRsp) {
                rankResult.setValue(giftWallEntryRsp);
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed and rankResult keeps its last value; supplying an error
            // consumer at all keeps RxJava from routing the error to its global handler.
            @Override
            public void accept(Throwable throwable) {

            }
        });
        disposables.add(subscribe);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending fetches from calling setValue after the ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
