package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * Battle相关Model
 */
public interface IBattleModel {

    /**
     * 主播给另一个主播发起pk血战分
     */
    Observable startBattle(long anchorUid, long anchorAttr,long battleType, String startUserStr, int battleTime, int bloodCount);
}
