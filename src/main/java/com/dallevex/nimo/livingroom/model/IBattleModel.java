/*
 * Declares one battle-switch request that takes ids, a session, battleOn and anchorStatus, and
 * returns an RxJava Observable of BattleSwitchRsp.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import io.reactivex.Observable;

public interface IBattleModel {

    Observable<BattleSwitchRsp> requestBattleSwitch(long pid, long roomId, long uid, String sessionId , int battleOn, int anchorStatus);

}
