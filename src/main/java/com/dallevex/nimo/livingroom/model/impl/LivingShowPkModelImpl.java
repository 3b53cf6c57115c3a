/*
 * Fetches a PK summary for an anchor and a PK fan list for a uid, and returns each response as an
 * Observable. Both methods use the same A/B rule as the other models: a value of 1 for
 * "taf_signal_gray_release" selects NS.get(ShowAnchorPkServiceNs.class), and any other value
 * selects the Retrofit ShowAnchorPkService. Both paths are mapped through HttpResultFunc. Each
 * call builds a new request carrying the current request user id.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.duowan.Nimo.PKFanListReq;
import com.duowan.Nimo.PKFanListRsp;
import com.duowan.Nimo.PKSummaryReq;
import com.duowan.Nimo.PKSummaryRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowAnchorPkService;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowAnchorPkServiceNs;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class LivingShowPkModelImpl extends BaseModuleImpl {

    public Observable<PKSummaryRsp> getPkSummary(long anchorUid) {
        PKSummaryReq req = new PKSummaryReq();
        req.setLAnchorUid(anchorUid);
        // The anchor flag is always false here; this method has no parameter that could send true.
        req.setBFromAnchor(false);
        req.setUser(UdbUtil.createRequestUserId());
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowAnchorPkServiceNs.class).getPKSummary(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowAnchorPkService.class)
                    .getPKSummary(req).map(new HttpResultFunc<>());
        }
    }

    public Observable<PKFanListRsp> getPkFanList(long uid) {
        PKFanListReq req = new PKFanListReq();

        // Unlike getPkSummary, this request sets no anchor flag: only the uid passed in and the
        // request user id are sent.
        req.setLUid(uid);
        req.setUser(UdbUtil.createRequestUserId());
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowAnchorPkService.class)
                    .getPKFanList(req).map(new HttpResultFunc<>());
        }
    }
}
