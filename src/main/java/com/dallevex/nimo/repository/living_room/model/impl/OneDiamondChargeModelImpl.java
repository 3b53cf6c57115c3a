/*
 * Requests the one-diamond recharge activity info for an anchor's room through
 * ChargeIncentiveServiceNs and returns it on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ChargeIncentiveServiceNs;
import com.dallevex.nimo.repository.living_room.model.IOneDiamondRechargeModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 1钻石充值活动对应的Model
 */
public class OneDiamondChargeModelImpl implements IOneDiamondRechargeModel {

    @Override
    public Observable oneDiamondRecharge(long anchorId, long lcid, int roomType) {
        OneDiamondActivityReq req = new OneDiamondActivityReq();
        req.anchorId = anchorId;
        req.lcid = lcid;
        req.roomType = roomType;
        // payChannel is fixed at 200 for every call, so callers cannot choose another channel.
        req.payChannel = 200;
        // Base parameters are built at call time, not at subscription.
        req.baseParam = RepositoryUtil.buildBaseParam();

        return NS.get(ChargeIncentiveServiceNs.class)
                .getOneDiamondChargeInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
