/*
 * Loads one page of a live room's audience list and publishes each result through LiveData.
 * loadAudienceList builds a request for page size 20 and the current user, then calls the audience
 * service on the IO scheduler. On the main thread it sets the response, or null on any error. Each
 * subscription is held in a CompositeDisposable that is disposed in onCleared.
 */
package com.dallevex.nimo.component.rank.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.rank.repository.api.RoomAudienceService;
import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LivingAudienceViewModel extends ViewModel{
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the latest response. Null means the last request failed, so observers must check for
     * it.
     */
    private MutableLiveData<GetRoomAudienceListRsp> audienceLiveData = new MutableLiveData<>();

    private GetRoomAudienceListReq buildAudienceRequest(long roomId, int page, int pageSize) {
        GetRoomAudienceListReq getRoomAudienceListReq = new GetRoomAudienceListReq();
        getRoomAudienceListReq.lRoomId = roomId;
        getRoomAudienceListReq.iPage = page;
        getRoomAudienceListReq.iPageSize = pageSize;
        getRoomAudienceListReq.setUser(NiMoAppApi.getUserId());
        return getRoomAudienceListReq;
    }

    public void loadAudienceList(long roomId, int page) {
        GetRoomAudienceListReq getRoomAudienceListReq = buildAudienceRequest(roomId, page, 20);
        addDisposable(NS.get(RoomAudienceService.class).getShowRoomAudienceList(getRoomAudienceListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                    @Override
                    public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) {
                        // setValue may only be called on the main thread, which the observeOn step
                        // above guarantees.
                        audienceLiveData.setValue(getRoomAudienceListRsp);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable is dropped; only the null value tells observers that the
                        // request failed.
                        audienceLiveData.setValue(null);
                    }
                }));
    }

    public MutableLiveData<GetRoomAudienceListRsp> getAudienceLiveData() {
        return audienceLiveData;
    }
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After disposal, a later addDisposable call disposes the new subscription at once, so its
        // result never reaches the LiveData.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
