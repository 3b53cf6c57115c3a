/*
 * Fetches the family clump info list for one room, sending the current user id, the room id and a
 * fixed clump type of 2 through FamilyClumpAwardServiceNs.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.FamilyClumpAwardServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FamilyClumpAwardModel {
    public Observable<GetRoomFamilyClumpInfoListRsp> getRoomFamilyClumpInfoList2(long roomId) {
        GetRoomFamilyClumpInfoListReq infoListReq = new GetRoomFamilyClumpInfoListReq();
        infoListReq.setTUserId(RepositoryUtil.buildUserId());
        infoListReq.setLRoomId(roomId);
        infoListReq.setIClumpType(2);
        // The response passes through HttpResultFunc before the io scheduler and main-thread
        // delivery are applied, and subscribers receive it typed as GetRoomFamilyClumpInfoListRsp.
        return NS.get(FamilyClumpAwardServiceNs.class)
                .getRoomFamilyClumpInfoList(infoListReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
