/*
 * Builds a check-in info request for an anchor and returns it as an Observable without
 * subscribing, so the caller decides when it runs and on which threads. When the
 * "taf_signal_gray_release" switch is 1 the request goes through YearDoorServiceNs, and otherwise
 * through the Retrofit YearDoorService. Both paths pass the response through HttpResultFunc, so
 * callers receive the same type either way.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.api.YearDoorService;
import com.dallevex.nimo.livingroom.serviceapi.api.YearDoorServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.request.GetCheckinInfoReq;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class YearDoorImpl extends BaseModuleImpl {

    public Observable<GetCheckinInfoRsp> getCheckinInfo2(long anchorId) {
        GetCheckinInfoReq getCheckinInfoReq = new GetCheckinInfoReq();
        getCheckinInfoReq.setUser(UdbUtil.createRequestUserId());
        getCheckinInfoReq.setLAnchorId(anchorId);
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return NS.get(YearDoorServiceNs.class).getCheckinInfo(getCheckinInfoReq).map(new HttpResultFunc<>());
        }
        return RetrofitManager.getInstance().get(YearDoorService.class)
                .getCheckinInfo(getCheckinInfoReq).map(new HttpResultFunc<>());
    }
}
