/*
 * Exposes four wallet calls as Observables that are subscribed on the io scheduler but never moved
 * to the main thread, so results reach subscribers on whatever thread the service emits on. Only
 * getBonusUserList2 and getWalletBanner belong to IWalletBannerModel; blackCardSubscribeRelation2
 * and chargeInfo are reachable only through this concrete type.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.payments.api.BonusUserService;
import com.dallevex.nimo.repository.payments.api.WalletBannerService;
import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.duowan.NimoBuss.WalletBannerReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class WalletBannerModel implements IWalletBannerModel {

    @Override
    public Observable getBonusUserList2(BonusUserListRequest request) {
        // This method alone goes through RetrofitManager with a key type and encoded body; the
        // other three pass their req object straight to a service from NS.get.
        return RetrofitManager.get(BonusUserService.class)
                .getBonusUserList(request.getKeyType(), request.encode())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Looks the service up through NS.get on each call and casts it to WalletBannerService; the
     * response object is emitted as is, with no BaseBean unwrapping.
     */
    public Observable<BlackCardSubscribeRelationRsp> blackCardSubscribeRelation2(BlackCardSubscribeRelationReq req) {
        return ((WalletBannerService)NS.get(WalletBannerService.class)).blackCardSubscribeRelation(req)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same lookup and threading as blackCardSubscribeRelation2, calling the service's ChargeInfo
     * method.
     */
    public Observable<ChargeRsp> chargeInfo(ChargeReq req) {
        return ((WalletBannerService)NS.get(WalletBannerService.class)).ChargeInfo(req)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getWalletBanner(WalletBannerReq req) {
        return ((WalletBannerService)NS.get(WalletBannerService.class)).getWalletBanner(req)
                .subscribeOn(Schedulers.io());
    }
}
