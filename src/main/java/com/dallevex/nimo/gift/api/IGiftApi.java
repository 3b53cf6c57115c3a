/*
 * Gift module contract for looking up a GiftItem by id, registering an IGiftEvent callback, and
 * receiving login, balance and activity-position updates.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.nimo.gift.api.info.BalanceType;
import com.calnorel.wup.nimobase.GiftItem;

public interface IGiftApi {

    GiftItem getGiftById(int giftId);

    void setGiftEvent(IGiftEvent giftEvent);

    void onLoginSuccessEvent();

    void onBalanceUpdated(BalanceType type, long balance);

    void onActivityPositionUpdated(Object activityPosition);

}
