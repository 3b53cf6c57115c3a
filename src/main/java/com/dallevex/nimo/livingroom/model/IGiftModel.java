/*
 * Declares gift sending, effect-resource loading and per-room gift listing as a BaseModule
 * interface delegated to GiftModelImpl. Each method returns an RxJava Disposable, so the caller
 * can stop delivery by disposing it. Each reports results through an onNext Consumer and errors
 * through an onThrowable Consumer.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;

import huya.com.libcommon.udb.bean.UserInfo;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@ProxyDelegate(GiftModelImpl.class)
public interface IGiftModel extends BaseModule {

    /**
     * Needs the sender's RoomBean and UserInfo together with the GiftItem. count and luckyGiftNum
     * are passed as separate ints, and the GiftConsumeRsp reaches onNext.
     */
    Disposable sendGift(
            RoomBean roomBean,
            UserInfo userInfo,
            GiftItem giftItem,
            int count,
            String sourceType,
            int luckyGiftNum,
            Consumer<GiftConsumeRsp> onNext,
            Consumer<Throwable> onThrowable);

    Disposable loadGiftEffectResources(Consumer<GiftEffectResourceMd5List> onNext,
                                       Consumer<Throwable> onThrowable);

    /**
     * Takes a countryCode alongside the RoomBean, and the GetGiftListByRoomRsp goes to onNext.
     */
    Disposable getGiftListByRoom2(String countryCode, RoomBean roomBean, Consumer<GetGiftListByRoomRsp> onNext, Consumer<Throwable> onThrowable);
}
