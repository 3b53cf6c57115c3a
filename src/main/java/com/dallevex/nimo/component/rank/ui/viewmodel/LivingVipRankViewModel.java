/*
 * Fetches a page of a room's VIP bar list, converts it with RoomAudienceListDataMapper into the
 * audience-list response type, and emits it through the public rankEvent. loadVipRank fills one
 * reused request, calls the VIP rank service and maps the reply in flatMap. It then delivers the
 * mapped response, or null on any error, on the main thread. The subscription is passed to
 * addDisposable from BaseViewModel.
 */
package com.dallevex.nimo.component.rank.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.component.rank.converter.RoomAudienceListDataMapper;
import com.dallevex.nimo.component.rank.repository.api.VipRankService;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.duowan.NimoStreamer.VipBarListReq;
import com.duowan.NimoStreamer.VipBarListRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LivingVipRankViewModel extends BaseViewModel {
    private CompositeDisposable disposables3 = new CompositeDisposable();
    private MutableLiveData rankLiveData = new MutableLiveData();

    public SingleLiveEvent rankEvent = new SingleLiveEvent<>();
    private RoomAudienceListDataMapper dataMapper = new RoomAudienceListDataMapper();

    /**
     * Wrapping the mapper's result in Observable.just makes flatMap emit exactly one item per
     * response. An exception thrown by the mapper goes to postRankError.
     */
    private ObservableSource<GetRoomAudienceListRsp> mapRankList(VipBarListRsp vipBarListRsp) {
        return Observable.just(dataMapper.transform(vipBarListRsp));
    }

    private void postRankResult(GetRoomAudienceListRsp getRoomAudienceListRsp) {
        rankEvent.setValue(getRoomAudienceListRsp);
    }

    private void postRankError(Throwable throwable) {
        throwable.printStackTrace();
        rankEvent.setValue(null);
    }

    /**
     * Created on the first call and reused afterwards; all of the fields set below are overwritten
     * on each call.
     */
    private VipBarListReq vipBarRequest;
    private VipBarListReq buildVipBarRequest(long roomId, int page) {
        if (vipBarRequest == null) {
            vipBarRequest = new VipBarListReq();
        }
        vipBarRequest.lRoomId = roomId;
        vipBarRequest.iPage = page;
        vipBarRequest.iPageSize = 20;
        // The anchor id comes from LiveFeatureSdk, not from the caller.
        vipBarRequest.lPid = LiveFeatureSdk.getAnchorId();
        vipBarRequest.setTUserId(NiMoAppApi.getUserId());
        return vipBarRequest;
    }

    public SingleLiveEvent loadVipRank(long roomId, int page) {
        VipBarListReq getRoomAudienceListReq = buildVipBarRequest(roomId, page);
        addDisposable(NS.get(VipRankService.class).getVipBarList(getRoomAudienceListReq)
                .flatMap(vipBarListRsp -> mapRankList(vipBarListRsp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getRoomAudienceListRsp -> postRankResult(getRoomAudienceListRsp), throwable -> postRankError(throwable)));

        // Returned before the response arrives. The value is set later on the main thread, on the
        // same rankEvent instance for every call.
        return rankEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables3.isDisposed()) {
            disposables3.dispose();
        }
    }
}
