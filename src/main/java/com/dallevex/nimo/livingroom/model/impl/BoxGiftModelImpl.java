/*
 * Wraps four gift-related backend calls for a live room: box gift event query, box award claim,
 * lucky pool lookup and the lucky float black/white list. Each method builds its request, calls a
 * service client and maps the reply through HttpResultFunc. The two box gift calls choose between
 * the NS and RetrofitManager clients with the "taf_signal_gray_release" check. The lucky pool and
 * black/white list calls always use the NS gift service, start on the io scheduler and retry on
 * error.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.duowan.Nimo.AnchorInfo;
import com.duowan.Nimo.BlackWhiteListReq;
import com.duowan.Nimo.BlackWhiteListRsp;
import com.duowan.Nimo.GetLuckyPoolReq;
import com.duowan.Nimo.GetLuckyPoolRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.api.BoxGiftService;
import com.dallevex.nimo.livingroom.serviceapi.api.BoxGiftServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.GiftServiceNs;

import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BoxGiftModelImpl extends BaseModuleImpl {
    /**
     * 查询开宝箱礼物事件
     */

    public Observable<QueryBoxGiftRsp> queryBoxGiftEvent2(long roomId) {
        QueryBoxGiftReq queryBoxGiftReq = new QueryBoxGiftReq();
        queryBoxGiftReq.setTUserId(UdbUtil.createRequestUserId());
        queryBoxGiftReq.setLRoomId(roomId);
        // No scheduler is applied in either branch, so the thread the request runs on is left to
        // whoever subscribes.
        final Observable mapObservable;
        // A value of exactly 1 selects the NS client. Any other value uses the RetrofitManager
        // client.
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            mapObservable = NS.get(BoxGiftServiceNs.class)
                    .queryBoxGiftEvent(queryBoxGiftReq)
                    .map(new HttpResultFunc<QueryBoxGiftRsp>());
        } else {
            mapObservable = RetrofitManager.getInstance().get(BoxGiftService.class)
                    .queryBoxGiftEvent(queryBoxGiftReq)
                    .map(new HttpResultFunc<QueryBoxGiftRsp>());
        }
        return mapObservable;
    }

    /**
     * 开启宝箱
     */

    public Observable<GetBoxGiftAwardRsp> getBoxGiftAward2(long eid) {
        GetBoxGiftAwardReq getBoxGiftAwardReq = new GetBoxGiftAwardReq();
        // The eid argument is written into the request's room id field. The user id comes from
        // UdbUtil, as in the other requests here.
        getBoxGiftAwardReq.setLRoomId(eid);
        getBoxGiftAwardReq.setTUserId(UdbUtil.createRequestUserId());
        // Same branching as queryBoxGiftEvent2, again with no scheduler, so the caller decides the
        // threads.
        final Observable mapObservable;
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            mapObservable =  NS.get(BoxGiftServiceNs.class)
                    .getBoxGiftAward(getBoxGiftAwardReq)
                    .map(new HttpResultFunc<GetBoxGiftAwardRsp>());
        } else {
            mapObservable =  RetrofitManager.getInstance().get(BoxGiftService.class)
                    .getBoxGiftAward(getBoxGiftAwardReq)
                    .map(new HttpResultFunc<GetBoxGiftAwardRsp>());
        }

        return mapObservable;
    }

    /**
     * 获取幸运奖金池
     */
    public Observable<GetLuckyPoolRsp> getLuckyPool2(long roomId) {
        GetLuckyPoolReq getLuckyPoolReq = new GetLuckyPoolReq();
        getLuckyPoolReq.setLRoomId(roomId);
        // retry(3) resubscribes up to three times after an error, so one call can reach the server
        // up to four times before the error gets to the subscriber. subscribeOn(io) starts each
        // attempt on the io scheduler.
        return NS.get(GiftServiceNs.class)
                .getLuckyPool(getLuckyPoolReq)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<GetLuckyPoolRsp>());
    }

    /**
     * 获取黑白名单
     */

    public Observable<BlackWhiteListRsp> getLuckyFloatSwitch2(long type, int roomType, String sLang, long lUid, String sCountry) {
        BlackWhiteListReq req = new BlackWhiteListReq();
        // The anchor fields are copied straight from the arguments with no checks, so null sLang
        // or sCountry go into the request as given.
        AnchorInfo tAnchorInfo = new AnchorInfo();
        tAnchorInfo.lRoomType = roomType;
        tAnchorInfo.sLang = sLang;
        tAnchorInfo.lUid = lUid;
        tAnchorInfo.sCountry = sCountry;
        // The function id list always holds exactly one element, the type argument; type 5 sends
        // [5].
        ArrayList<Long> list = new ArrayList<>();
        list.add(type);
        req.setTUserId(UdbUtil.createRequestUserId());
        req.setTAnchorInfo(tAnchorInfo);
        req.setVFunctionIDs(list);
        return NS.get(GiftServiceNs.class)
                .getLuckyFloatSwitch(req)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<BlackWhiteListRsp>());
    }

}
