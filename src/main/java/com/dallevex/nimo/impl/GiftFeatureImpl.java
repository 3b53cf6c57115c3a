/*
 * Gift feature API that FeatureManager can create and hand out. After init registers the gift host
 * URLs with the network SDK, each method forwards its arguments unchanged to the GiftManager
 * singleton, so this object holds no state of its own and all gift data and events live in
 * GiftManager.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.gift.api.IGiftApi;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.gift.constant.GiftHostUrl;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.network.NimoNetworkSdk;

public class GiftFeatureImpl extends BaseFeatureApi implements IGiftApi {
    /**
     * FeatureManager.getFeature calls this once before caching the instance, so the gift hosts are
     * added before any caller gets this API.
     */
    @Override
    public void init() {
        NimoNetworkSdk.addAnalysisHostUrl(GiftHostUrl.class);
    }

    /**
     * 获取礼物信息
     */
    @Override
    public GiftItem getGiftById(int giftId) {
        return GiftManager.Companion.getInstance().getGiftItem(giftId);
    }

    /**
     * 设置礼物事件
     */
    @Override
    public void setGiftEvent(IGiftEvent iGiftEvent) {
        GiftManager.Companion.getInstance().setGiftEvent(iGiftEvent);
    }

    @Override
    public void onLoginSuccessEvent() {
        // Login success and balance changes are pushed in by the host app; this class only relays
        // them to GiftManager.
        GiftManager.Companion.getInstance().notifyLoginSuccess();
    }

    /**
     * 余额变化回调
     */
    @Override
    public void onBalanceUpdated(BalanceType type, long value) {
        GiftManager.Companion.getInstance().notifyBalanceUpdated(type, value);
    }

    @Override
    public void onActivityPositionUpdated(Object giftActivityPosition) {
        // The position is typed Object and passed through without being inspected.
        GiftManager.Companion.getInstance().setActivityPosition(giftActivityPosition);
    }


}
