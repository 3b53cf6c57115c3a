/*
 * Requests the decoration info list for the current user with a fixed pair of app ids. It unwraps
 * the reply through HttpResultFunc and delivers it on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import com.dallevex.nimo.repository.living_room.api.DecorationInfoService;
import com.dallevex.nimo.repository.living_room.model.IDecorationInfoModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DecorationInfoImpl implements IDecorationInfoModel {
    @Override
    public Observable<GetDecorationInfoListRsp> getDecorationInfoList2() {
        GetDecorationInfoListReq req = new GetDecorationInfoListReq();
        req.tUser = RepositoryUtil.getUser();
        // Each call builds a fresh id list, holding 25018 and then 25016.
        req.vAppId = new ArrayList<>();
        req.vAppId.add(25018);
        req.vAppId.add(25016);

        // The request runs on the io scheduler, and HttpResultFunc maps the raw reply before
        // observeOn moves delivery to the main thread.
        return RetrofitManager.get(DecorationInfoService.class).getDecorationInfoList(req)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<GetDecorationInfoListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
