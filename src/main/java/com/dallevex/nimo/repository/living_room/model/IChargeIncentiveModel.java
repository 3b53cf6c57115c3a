package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * 充值激励Model
 */
public interface IChargeIncentiveModel {

    /**
     * 拉第一次数据
     */
    Observable getChargeIncentive(long type, String msg, long roomId, boolean first);
}
