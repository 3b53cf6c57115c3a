/*
 * Asks the match-share service for the main room of the current room's event and hands the reply
 * to observers through a single-shot LiveData event. The request is built from the current room
 * id, the host room's RoomBean event id, the current language and common base parameters. The call
 * runs on the io scheduler and delivers on the main thread, and a failure is published as null.
 * The subscription is registered with the base class through addDisposable.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.utils.RequestParamsHelper;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.MatchShareService;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.EventMainRoomReq;
import com.calnorel.wup.nimo_buss.EventMainRoomRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareViewModel extends BaseViewModel {
    /**
     * Each result reaches observers once. Null means the request failed, because RxJava 2 streams
     * never emit null.
     */
    public final BaseViewModel.SingleLiveEvent<EventMainRoomRsp> eventResult = new BaseViewModel.SingleLiveEvent<>();

    public void requestMainMatch() {
        EventMainRoomReq req = new EventMainRoomReq();
        req.baseParam = RequestParamsHelper.INSTANCE.getBaseParam();
        req.roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        // The cast requires the host room property to hold a RoomBean; any other type throws
        // ClassCastException here.
        req.eventId = ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).eventId;
        req.language = LanguageUtil.getCurrentLanguage();

        LogUtil.error("Xel.reqJudgeMainMatch", req.eventId + " from ShareViewModel line:64");

        addDisposable(NS.get(MatchShareService.class).eventMainRoom(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventMainRoomRsp>() {
                    @Override
                    public void accept(EventMainRoomRsp rsp) {
                        eventResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("Xel.accept", "throwable from ShareViewModel line:79");
                        eventResult.setValue(null);
                    }
                }));
    }
}
