package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * 礼物掉落的model
 */
public interface IFallGiftModel {

    /**
     * 宝箱掉落超时注入
     */
    Observable getFallGiftInfo(long roomId);

    /**
     * 礼物赠送
     */
    Observable sendFallGift(long roomId, int count);

}
