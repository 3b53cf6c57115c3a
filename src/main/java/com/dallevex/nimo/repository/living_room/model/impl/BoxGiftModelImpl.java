/*
 * Gathers the box-gift calls for a room. Each call builds one request carrying the current user id
 * from RepositoryUtil.buildUserId and returns an Observable subscribed on the io scheduler and
 * observed on the Android main thread. Four calls go to BoxGiftServiceNs or GiftServiceNs with the
 * room id, while receiveBoxGift asks FamilyService for a black/white-list check on a single
 * function id. Every method except sendBoxGift passes the response through HttpResultFunc before
 * threading, so sendBoxGift emits what the service call emits unchanged.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.BoxGiftServiceNs;
import com.dallevex.nimo.repository.living_room.api.GiftServiceNs;
import com.dallevex.nimo.repository.living_room.model.IBoxGiftModel;
import com.dallevex.nimo.repository.mine.api.FamilyService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq;
import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BoxGiftModelImpl implements IBoxGiftModel {
    @Override
    public Observable getBoxGiftInfo(long lRoomId) {
        QueryBoxGiftReq req = new QueryBoxGiftReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLRoomId(lRoomId);
        return NS.get(BoxGiftServiceNs.class)
                .queryBoxGiftEvent(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BlackWhiteListRsp> receiveBoxGift() {
        BlackWhiteListReq blackWhiteListReq = new BlackWhiteListReq();
        blackWhiteListReq.tUserId = RepositoryUtil.buildUserId();
        // The list holds exactly one function id, written into the code as a constant, so the
        // check covers that function only.
        ArrayList<Long> vFunctionIDs = new ArrayList<>();
        vFunctionIDs.add(10088L);
        blackWhiteListReq.vFunctionIDs = vFunctionIDs;
        return NS.get(FamilyService.class)
                .checkBlackWhiteList(blackWhiteListReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable sendBoxGift(long lRoomId, int iBoxId) {
        // Unlike the other calls, this one passes the ids through the request's constructor in the
        // order user, room, box, and applies no HttpResultFunc mapping.
        GetBoxGiftRoomHistoryDataReq req = new GetBoxGiftRoomHistoryDataReq(RepositoryUtil.buildUserId(), lRoomId, iBoxId);
        return NS.get(BoxGiftServiceNs.class)
                .getBoxGiftRoomHistoryData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getBoxGiftRecords(long roomID) {
        GetActivityHelpDataReq getActivityHelpDataReq = new GetActivityHelpDataReq();
        getActivityHelpDataReq.setLRoomId(roomID);
        getActivityHelpDataReq.setTUser(RepositoryUtil.buildUserId());
        // The records come from GiftServiceNs rather than BoxGiftServiceNs, through its activity
        // help data call.
        return NS.get(GiftServiceNs.class)
                .getActivityHelpData(getActivityHelpDataReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getBoxGiftCount(long roomID){
        GetBoxGiftAwardReq getBoxGiftAwardReq = new GetBoxGiftAwardReq();
        getBoxGiftAwardReq.setLRoomId(roomID);
        getBoxGiftAwardReq.setTUserId(RepositoryUtil.buildUserId());
        return NS.get(BoxGiftServiceNs.class).getBoxGiftAward(getBoxGiftAwardReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
