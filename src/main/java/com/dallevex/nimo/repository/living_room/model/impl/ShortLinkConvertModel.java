/*
 * Asks a short-chain service, reached through NS, to turn a URL into a short link, sending base
 * request parameters, the current language code, the URL and a type. The raw ShortChainRsp is
 * emitted with no result mapping, subscribed on the IO scheduler and observed on the Android main
 * thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.duowan.NimoBuss.ShortChainReq;
import com.duowan.NimoBuss.ShortChainRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShortChainServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShortLinkConvertModel {

    public Observable<ShortChainRsp> genShortChain(String url, int type) {
        ShortChainReq shortChainReq = new ShortChainReq(RepositoryUtil.buildBaseParam(), CommonUtil.getLanguageCode(), url, type);
        return NS.get(ShortChainServiceNs.class)
                .gentShortChain(shortChainReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
