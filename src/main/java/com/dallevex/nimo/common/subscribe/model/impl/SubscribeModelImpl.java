/*
 * Fetches subscribe status in four steps. It copies the request's anchorId into a
 * GetVipSubscribeStatusReq and adds base parameters from RepositoryUtil. It then calls
 * getVipSubscribeStatus on the SubscriberServiceTaf obtained from NS and returns the resulting
 * Observable.
 */
package com.dallevex.nimo.common.subscribe.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.living_room.request.SubscriberServiceTaf;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubscribeModelImpl implements ISubscribeModel {


    @Override
    public Observable getSubscribeStatus(SubscribeRequest subscribeRequest) {
        GetVipSubscribeStatusReq getVipSubscribeStatusReq = new GetVipSubscribeStatusReq();
        getVipSubscribeStatusReq.anchorId = subscribeRequest.anchorId;
        getVipSubscribeStatusReq.baseParam = RepositoryUtil.buildBaseParam();
        // The work is subscribed on the RxJava io scheduler, and results are delivered on the
        // Android main thread, so subscribers may update views directly.
        return NS.get(SubscriberServiceTaf.class).getVipSubscribeStatus(getVipSubscribeStatusReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
