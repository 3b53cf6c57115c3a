/*
 * Builds a lottery whitelist-type check request for the current user with two fixed type codes. It
 * returns the Observable from the GamingServiceNs implementation that NS.get supplies. Nothing
 * runs on the IO scheduler until a caller subscribes, because subscribeOn only moves the
 * subscription work there.
 */
package com.dallevex.nimo.common.config.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.config.model.IGamingModel;
import com.dallevex.nimo.common.config.serviceapi.api.GamingServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GamingSwitchImpl implements IGamingModel {

    @SuppressWarnings("unchecked")
    public Observable checkLotteryWhiteList2() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1002);
        list.add(3008);

        CheckLotteryWhiteListTypeReq req = new CheckLotteryWhiteListTypeReq(RepositoryUtil.buildUserId(),
                list);

        Observable<?> observable = NS.get(GamingServiceNs.class)
                .checkLotteryWhiteList(req)
                .subscribeOn(Schedulers.io());
        // The return type is raw, so callers cast the emitted CheckLotteryWhiteListTypeRsp
        // themselves.
        return observable;
    }

}
