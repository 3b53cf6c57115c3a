/*
 * Loads check-in info for the current user and one anchor, over either the NS transport or
 * Retrofit. One request holding the user id and anchor id is built first and shared by both
 * branches. Both branches apply the same HttpResultFunc and run on the IO scheduler, with results
 * on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.YearDoorService;
import com.dallevex.nimo.repository.living_room.api.YearDoorServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;
import com.dallevex.nimo.repository.living_room.model.IYearDoorModel;
import com.dallevex.nimo.repository.living_room.request.GetCheckinInfoReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YearDoorImpl implements IYearDoorModel {
    @Override
    public Observable<GetCheckinInfoRsp> getCheckinInfo2(long anchorId, boolean useNs) {
        final GetCheckinInfoReq req = new GetCheckinInfoReq();
        req.setUser(RepositoryUtil.getUserId());
        req.setLAnchorId(anchorId);
        // useNs alone picks the transport. For example, useNs true sends the request through
        // YearDoorServiceNs, and false sends it through the Retrofit YearDoorService, with the
        // same request and mapping.
        if (useNs) {
            return NS.get(YearDoorServiceNs.class)
                    .getCheckinInfo(req)
                    .map(new HttpResultFunc<GetCheckinInfoRsp>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(YearDoorService.class)
                    .getCheckinInfo(req)
                    .map(new HttpResultFunc<GetCheckinInfoRsp>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
