/*
 * Fetches the operation activities for the current region and language through
 * OperationActivitiesServiceNS, with the response typed as NSResponse of RoomActivityPositionView.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.living_room.api.OperationActivitiesServiceNS;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.RoomActivityListReq;
import com.calnorel.wup.nimo_buss.RoomActivityPositionView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PurchaseActivityModel {
    /**
     * 获取运营活动
     */
    public Observable<NSResponse<RoomActivityPositionView>> getOperationActivities2(long anchorId) {
        RoomActivityListReq roomActivityListReq = new RoomActivityListReq();
        roomActivityListReq.baseParam = RepositoryUtil.buildBaseParam();
        // gameType and roomId are fixed at zero, so the request depends only on the base
        // parameters and the locale values read below.
        roomActivityListReq.gameType = 0;
        roomActivityListReq.roomId = 0L;
        // The locale fields are read once, here, so a region or language change after the call is
        // not reflected if the Observable is subscribed later.
        roomActivityListReq.countryCode = RegionProvider.getLanguageCode();
        roomActivityListReq.language = LanguageUtil.getCurrentLanguage();
        roomActivityListReq.lcid = RegionProvider.getRegionCodeAsInt();

        return NS.get(OperationActivitiesServiceNS.class)
                .getOperationActivities(roomActivityListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
