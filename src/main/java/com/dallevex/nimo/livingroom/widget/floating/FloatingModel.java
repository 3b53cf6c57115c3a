/*
 * Sends the network requests that back two floating widgets of the live room: vote data and the
 * pick-me panel. Each request is built from the room and user ids, runs on the RxJava io scheduler
 * and delivers its success or failure callback on the Android main thread. The returned Disposable
 * is the caller's handle for dropping the callbacks, for example when the view goes away. Vote
 * data goes over one of two transports, chosen by an A/B switch.
 */
package com.dallevex.nimo.livingroom.widget.floating;

import com.duowan.Nimo.GetPickMePanelReq;
import com.duowan.Nimo.GetPickMePanelRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.VoteService;
import com.dallevex.nimo.livingroom.serviceapi.api.VoteServiceNs;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FloatingModel {

    /**
     * Exactly one of the two consumers is called, on the main thread, unless the returned
     * Disposable is disposed first.
     */
    public static Disposable requestVoteData(long liveId,Consumer<GetVoteDataRsp> onSuccessConsumer, Consumer<Throwable> onFailedConsmuer) {
        GetVoteDataReq req = new GetVoteDataReq();
        req.setLRoomId(liveId);
        req.setUserid(UdbUtil.createRequestUserId());
        Disposable disposable;
        // Only a switch value of exactly 1 routes through NS.get(VoteServiceNs); any other value
        // uses the Retrofit VoteService. The request and the threading are the same on both paths.
        if (ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1) {
            disposable = NS.get(VoteServiceNs.class).getVoteData(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccessConsumer, onFailedConsmuer);
        } else {
            disposable = RetrofitManager.getInstance().get(VoteService.class).getVoteData(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccessConsumer, onFailedConsmuer);
        }
        return disposable;
    }

    public static Disposable requestPickMePanel(long liveId,Consumer<GetPickMePanelRsp> onSuccessConsumer, Consumer<Throwable> onFailedConsmuer){
        GetPickMePanelReq pickmePanelReq = new GetPickMePanelReq();
        pickmePanelReq.setLRoomId(liveId);
        pickmePanelReq.setLRoomId(LivingRoomManager.getInstance().getRoomId());
        long udbUserId = UserMgr.getInstance().getUdbUserId();
        // Anchor is flagged 1 only when the user id is positive and equal to the room's anchor
        // uid; the positive check stops a zero user id from matching an anchor uid of zero.
        boolean isAnchor = udbUserId > 0 && udbUserId == LivingRoomManager.getInstance().getAnchorUid();
        pickmePanelReq.iIsAnchor = isAnchor?1:0;
        pickmePanelReq.setTUserId(UdbUtil.createRequestUserId());

        return NS.get(LivingRoomServiceNs.class).getPickMePanel(pickmePanelReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccessConsumer, onFailedConsmuer);
    }
}
