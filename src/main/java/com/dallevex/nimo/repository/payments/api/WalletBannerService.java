/*
 * Declares three calls under one servant name and WupProtocol, covering the wallet banner, a black
 * card subscription relation and charge information. Each names its function in @WupFunc and
 * returns an RxJava Observable of its response type.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.duowan.NimoBuss.WalletBannerReq;
import com.duowan.NimoBuss.WalletBannerRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimojavaui")
@NSApi(WupProtocol.class)
public interface WalletBannerService {
    @WupFunc("getWalletBanner")
    public Observable<WalletBannerRsp> getWalletBanner(@Body WalletBannerReq req);

    @WupFunc("blackCardSubscribeRelation")
    public Observable<BlackCardSubscribeRelationRsp> blackCardSubscribeRelation(@Body BlackCardSubscribeRelationReq req);

    /**
     * Unlike its siblings, this method name starts with a capital letter, matching its function
     * name string.
     */
    @WupFunc("ChargeInfo")
    public Observable<ChargeRsp> ChargeInfo(@Body ChargeReq req);
}
