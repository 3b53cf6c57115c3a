package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import io.reactivex.Observable;

/**
 * 自助开箱礼物的 model
 */
public interface IBoxGiftModel {

    /**
     * 已开启宝箱超时注入
     */
    Observable getBoxGiftInfo(long roomId);

    /**
     * 宝箱领取超时注入（用户领取、用户关播、用户切后台）
     */

    Observable<BlackWhiteListRsp> receiveBoxGift();

    /**
     * 宝箱礼物赠送
     */
    Observable sendBoxGift(long roomId, int giftId);

    /**
     * 宝箱奖励获取
     */
    Observable getBoxGiftRecords(long roomId);

    /**
     * 宝箱奖励获取
     */
    Observable getBoxGiftCount(long roomId);
}
