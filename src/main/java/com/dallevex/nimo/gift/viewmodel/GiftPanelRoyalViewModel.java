/*
 * Loads the current user's noble info and SVIP info in separate requests and publishes each result
 * through its own LiveData. Both requests run on the IO scheduler and deliver on the main thread,
 * where the handlers call setValue. A failure publishes null, so observers must treat null as a
 * failed load. All subscriptions go into one CompositeDisposable disposed in onCleared.
 */
package com.dallevex.nimo.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.gift.api.RoyalNsService;
import com.dallevex.nimo.gift.api.SVipService;
import com.calnorel.wup.noble.GetNobleInfoReq;
import com.calnorel.wup.noble.GetNobleInfoRsp;
import com.calnorel.wup.svipservant.GetSVipInfoReq;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GiftPanelRoyalViewModel extends ViewModel {

    private MutableLiveData<GetNobleInfoRsp> nobleInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<GetSVipInfoRsp> sVipInfoLiveData = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returns the mutable instance itself, so callers can also write into it.
     */
    public MutableLiveData<GetNobleInfoRsp> getNobleInfoLiveData() {
        return nobleInfoLiveData;
    }

    public MutableLiveData<GetSVipInfoRsp> getSVipInfoLiveData() {
        return sVipInfoLiveData;
    }

    public void loadNobleInfo() {
        GetNobleInfoReq infoReq = new GetNobleInfoReq();
        infoReq.tUser = NetworkCoreManager.getInstance().getUserId();
        // Sent as a fixed flag alongside the user id.
        infoReq.iNeedAllConfig = 1;

        RoyalNsService nsService = NS.get(RoyalNsService.class);

        Disposable disposable = nsService.getNobleInfo(infoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNobleInfoLoaded, this::onNobleInfoError);
        disposables.add(disposable);
    }


    public void loadSVipInfo() {
        GetSVipInfoReq getSVipInfoReq = new GetSVipInfoReq();

        getSVipInfoReq.tUserId = NetworkCoreManager.getInstance().getUserId();
        try {
            // The locale id arrives from the network info as a string; a value that doesn't parse,
            // including null, falls back to 1033.
            getSVipInfoReq.iLcId = Integer.parseInt(NetworkCoreManager.getInstance().getNetworkInfo().getLcid());
        } catch (NumberFormatException e) {
            getSVipInfoReq.iLcId = 1033;
        }

        SVipService sVipService = NS.get(SVipService.class);

        Disposable disposable = sVipService.getSVipInfo(getSVipInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSVipInfoLoaded, this::onSVipInfoError);

        disposables.add(disposable);
    }

    private void onNobleInfoLoaded(GetNobleInfoRsp res) {
        nobleInfoLiveData.setValue(res);
    }

    /**
     * The error itself is discarded, and null replaces any earlier successful value.
     */
    private void onNobleInfoError(Throwable error) {
        nobleInfoLiveData.setValue(null);
    }

    private void onSVipInfoLoaded(GetSVipInfoRsp res) {
        sVipInfoLiveData.setValue(res);
    }

    private void onSVipInfoError(Throwable throwable) {
        sVipInfoLiveData.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels requests still in flight so their handlers never touch the LiveData after
        // clearing.
        disposables.dispose();
    }
}
