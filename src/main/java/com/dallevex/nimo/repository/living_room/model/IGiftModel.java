/*
 * Declares a single gift-sending call. The room comes as a RoomBean, the receiver by id and name,
 * and the gift id as a String.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 礼物系统Model
 */
public interface IGiftModel {

    Observable sendGift(RoomBean roomBean, int receiverId, String receiverName, int giftCount, String giftId, int actionCount, int extractFlag, long sagrTaskId, ArrayList decorateItems, Map extParams);
}
