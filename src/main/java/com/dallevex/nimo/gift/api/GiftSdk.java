/*
 * A static entry point that forwards balance, activity and login events and gift lookups to the
 * IGiftApi feature from FeatureManager. init must run once with a Builder before any other call,
 * because every forwarding method calls checkInit and throws otherwise. If no IGiftApi feature is
 * registered, the calls do nothing and getGiftById returns null.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.impl.FeatureManager;
import com.calnorel.wup.nimobase.GiftItem;

public class GiftSdk {

    /**
     * This is set only after the builder is applied, and later init calls return without applying
     * their builder.
     */
    private static boolean isInit = false;

    private GiftSdk() {

    }

    private static void checkInit() {
        if (!isInit) {
            throw new RuntimeException("gift sdk not init");
        }
    }

    public static final class Builder {
        private IGiftEvent mGiftEvent;

        private Builder() {
        }

        static void applyBuilder(Builder b) {
            b.build();
        }

        /**
         * The event handler is pushed once at init. If the feature is absent then, it never
         * receives the handler, because init does not run again.
         */
        private void build() {
            IGiftApi service = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
            if (service != null) {
                service.setGiftEvent(mGiftEvent);
            }
        }

        public static Builder from() {
            return new Builder();
        }

        public Builder setGiftEvent(IGiftEvent giftEvent) {
            this.mGiftEvent = giftEvent;
            return this;
        }
    }

    public static final void init(GiftSdk.Builder builder) {
        if (isInit) return;
        Builder.applyBuilder(builder);
        isInit = true;
    }

    /**
     * 更新账户余额
     */
    public static void onBalanceUpdated(BalanceType balanceType, long balance) {
        checkInit();
        IGiftApi service = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
        if (service != null) {
            service.onBalanceUpdated(balanceType, balance);
        }
    }

    public static void onActivityPositionUpdated(Object activityPosition) {
        checkInit();
        IGiftApi service = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
        if (service != null) {
            service.onActivityPositionUpdated(activityPosition);
        }
    }

    /**
     * 通过id获取礼物配置
     * @param id 礼物id
     * @return 礼物配置
     */
    public static GiftItem getGiftById(int id) {
        checkInit();
        IGiftApi service = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
        if (service != null) {
            return service.getGiftById(id);
        }
        return null;
    }

    public static void onLoginSuccessEvent() {
        checkInit();
        IGiftApi service = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
        if (service != null) {
            service.onLoginSuccessEvent();
        }
    }
}
