/*
 * Sends requests that appoint, remove, list and check room managers, and hands each response to
 * the subscriber the caller passes in. Every method builds a request from the room id, the target
 * uid where one applies, and an identity from UdbUtil.createRequestUserId(). It then reads the
 * "taf_signal_gray_release" switch again: 1 selects RoomManagerServiceNs from NS, and any other
 * value selects RoomManagerService from RetrofitManager. Both branches apply
 * RxThreadComposeUtil.applySchedulers() and subscribe the same observer, so the result type does
 * not depend on which path runs.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.IRoomManagerModel;
import com.dallevex.nimo.livingroom.serviceapi.api.RoomManagerService;
import com.dallevex.nimo.livingroom.serviceapi.api.RoomManagerServiceNs;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class RoomManagerModelImpl implements IRoomManagerModel {

    /**
     * Fetched from RetrofitManager on each call rather than cached in a field.
     */
    private RoomManagerService getRoomManagerService() {
        return RetrofitManager.getInstance().get(RoomManagerService.class);
    }

    /**
     * Fetched from NS on each call, and chosen only when the switch reads exactly 1.
     */
    private RoomManagerServiceNs getRoomManagerServiceNs(){
        return NS.get(RoomManagerServiceNs.class);
    }

    @Override
    public void setRoomManager2(RxFragmentLifeManager scopeManager, long lRoomId, long lUid,
                                DefaultObservableSubscriber<TafNoReturnRsp> defaultObservableSubscriber) {
        SetRoomManagerReq req = new SetRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        // The identity is created anew for each request rather than reused across calls.
        req.setUser(UdbUtil.createRequestUserId());
        // A switch value of 0, for example, sends this request through setRoomManager on the
        // Retrofit service, while 1 sends it through the NS service's method of the same name.
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getRoomManagerServiceNs().setRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }else {
            getRoomManagerService().setRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }
    }

    /**
     * Removal builds a FireRoomManagerReq and calls fireRoomManager on whichever service the
     * switch selects.
     */
    @Override
    public void removeRoomManager(RxFragmentLifeManager scopeManager, long lRoomId, long lUid,
                                  DefaultObservableSubscriber<TafNoReturnRsp> defaultObservableSubscriber) {
        FireRoomManagerReq req = new FireRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        req.setUser(UdbUtil.createRequestUserId());
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getRoomManagerServiceNs().fireRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }else {
            getRoomManagerService().fireRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }
    }

    @Override
    public void getRoomManagerList2(RxFragmentLifeManager scopeManager, long lRoomId,
                                    DefaultObservableSubscriber<GetRoomManagerListRsp> defaultObservableSubscriber) {
        // Listing needs only the room id and the caller identity; no target uid is set.
        GetRoomManagerListReq req = new GetRoomManagerListReq();
        req.setLRoomId(lRoomId);
        req.setUser(UdbUtil.createRequestUserId());
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getRoomManagerServiceNs().getRoomManagerList(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }else {
            getRoomManagerService().getRoomManagerList(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }
    }

    /**
     * The parameters arrive as uid first and room id second, the reverse of setRoomManager2 and
     * removeRoomManager. The request fields are set by name, so the order inside the method does
     * not matter.
     */
    @Override
    public void checkRoomManager2(RxFragmentLifeManager scopeManager, long lUid, long lRoomId,
                                  DefaultObservableSubscriber<CheckRoomManagerRsp> defaultObservableSubscriber) {
        CheckRoomManagerReq req = new CheckRoomManagerReq();
        req.setLRoomId(lRoomId);
        req.setLUid(lUid);
        req.setUser(UdbUtil.createRequestUserId());
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getRoomManagerServiceNs().checkRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }else {
            getRoomManagerService().checkRoomManager(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }
    }
}
