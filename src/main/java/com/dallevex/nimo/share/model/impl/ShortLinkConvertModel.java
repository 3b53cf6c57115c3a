/*
 * Requests a short link for originUrl from the short-chain service and returns the ShortChainRsp
 * stream, run on Schedulers.io() and observed on the Android main thread.
 */
package com.dallevex.nimo.share.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.share.api.ShortChainServiceNs;
import com.dallevex.nimo.utils.CommonUtil;
import com.duowan.NimoBuss.ShortChainReq;
import com.duowan.NimoBuss.ShortChainRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShortLinkConvertModel {
    public Observable<ShortChainRsp> generateShortLink(String originUrl,int shortChainType){
        ShortChainReq shortChainReq=new ShortChainReq();
        shortChainReq.setBaseParam(NiMoAppApi.getBaseParam());
        // The Android id from CommonUtil serves as the device's unique identifier in the request,
        // next to the app's base parameters.
        shortChainReq.setUniquelyIdentifies(CommonUtil.getAndroidId());
        shortChainReq.setOriginalLink(originUrl);
        shortChainReq.setShortChainType(shortChainType);
        return NS.get(ShortChainServiceNs.class).gentShortChain(shortChainReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }
}
