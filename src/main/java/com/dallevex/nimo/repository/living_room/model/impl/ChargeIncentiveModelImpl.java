/*
 * Requests incentive bag information for a first charge. It fills a FirstChargeActiveReq from the
 * anchor, charge group, lcid and active flag plus base parameters, then sends it through
 * ChargeIncentiveServiceNs on the io scheduler with results on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ChargeIncentiveServiceNs;
import com.dallevex.nimo.repository.living_room.model.IChargeIncentiveModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.FirstChargeActiveReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargeIncentiveModelImpl implements IChargeIncentiveModel {
    @Override
    public Observable getChargeIncentive(long anchorId, String groupId, long lcid, boolean isActive) {

        FirstChargeActiveReq req = new FirstChargeActiveReq();
        req.anchorId = anchorId;
        req.chargeGroup = groupId;
        // The pay channel is a fixed value that callers cannot choose.
        req.payChannel = 200;
        req.lcid = lcid;
        req.active = isActive;
        req.baseParam = RepositoryUtil.buildBaseParam();


        return NS.get(ChargeIncentiveServiceNs.class)
                .getChargeIncentiveBagInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
