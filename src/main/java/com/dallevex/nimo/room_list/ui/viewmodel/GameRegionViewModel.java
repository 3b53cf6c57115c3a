/*
 * Loads a game's region status and the rooms of a region through the repository and publishes each
 * reply to its own LiveData. Either LiveData receives null on failure. The two calls are
 * independent, and both subscriptions live in one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.living_room.model.impl.GameRegionViewModelImpl;
import com.dallevex.nimo.repository.room_list.model.IGameRegionViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GameRegionViewModel extends ViewModel {
    /**
     * Gets the room reply from loadRegions, or null when that request fails.
     */
    public MutableLiveData regionListData = new MutableLiveData<>();
    /**
     * Gets the status reply from loadRegionStatus, or null when that request fails.
     */
    public MutableLiveData regionStatusData = new MutableLiveData<>();
    private IGameRegionViewModel repository = new GameRegionViewModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();


    public void loadRegionStatus(int regionType) {
        // Despite the method names, this one calls the repository's loadRegions and publishes
        // status data, while loadRegions below calls loadRegionRooms.
        Disposable disposable = repository.loadRegions(regionType).subscribe(new Consumer<GameRegionStatusResponse>() {
            @Override
            public void accept(GameRegionStatusResponse gameRegionStatusResponse) {
                regionStatusData.setValue(gameRegionStatusResponse);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                regionStatusData.setValue(null);
            }
        });

        // The subscription is kept only so onCleared can dispose it. A repeated call adds another
        // subscription and cancels none.
        disposables.add(disposable);
    }


    public void loadRegions(String gameId, int regionType) {
        Disposable disposable = repository.loadRegionRooms(gameId, regionType).subscribe(new Consumer<GameRegionResponse>() {
            @Override
            public void accept(GameRegionResponse gameRegionResponse) {
                regionListData.setValue(gameRegionResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                regionListData.setValue(null);
            }
        });

        disposables.add(disposable);

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, a later load's subscription is disposed as soon as it is added.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
