/*
 * Fetches interactive gift data for a room on behalf of the current user, maps it through
 * HttpResultFunc and delivers it on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.InteractiveGiftServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InteractiveGiftModel {

    /**
     * 获取互动礼物数据
     */
    public Observable<GetInteractiveGiftDataRsp> getInteractiveGiftData2(long roomId, boolean isCache) {

        GetInteractiveGiftDataReq request = new GetInteractiveGiftDataReq();
        request.setTUserId(RepositoryUtil.buildUserId());
        request.setLRoomId(roomId);
        // isCache chooses the request source type: true sends 1 and false sends 0.
        request.setIReqSourceType(isCache ? 1 : 0);

        return NS.get(InteractiveGiftServiceNs.class)
                .getInteractiveGiftData(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
