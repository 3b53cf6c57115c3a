package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import io.reactivex.Observable;

/**
 * 礼物掉落的model
 */
public interface IFallGiftModel {

    /**
     * 宝箱掉落超时注入
     */
    Observable<GetFallGiftStartInfoRsp> getFallGiftInfo(long roomId);

    /**
     * 礼物赠送
     */
    Observable<GetFallGiftAwardRsp> sendFallGift(long roomId, int count);

}
