/*
 * Declares one recharge call that takes a room id, a notify window in seconds and a diamond total.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * 一块钱充值相关Model
 */
public interface IOneDiamondRechargeModel {

    Observable oneDiamondRecharge(long presenterRoomId,long windowNotifyTimeSecond,int gainTotalDiamond);
}
