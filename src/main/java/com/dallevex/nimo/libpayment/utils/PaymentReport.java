/*
 * Sends payment failure diagnostics to the data tracker. Each static method builds a fresh string
 * map, starting with the channel ID from PurchaseManager, and adds its own fields. It then hands
 * the map to DataTrackerManager.trackSilently under a fixed event name beginning "dev_". No state
 * is kept between calls.
 */
package com.dallevex.nimo.libpayment.utils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentReport {

    /**
     * Private, so the class is only a holder for its static report methods.
     */
    private PaymentReport() { }

    /**
     * 异常：订单校验失败
     *
     * @param orderCheckedFailCount 失败次数
     * @param orderId 订单号
     */
    public static void reportCheckedError(int orderCheckedFailCount, String orderId) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        // The "resultCode" key here carries the failure count, not a billing response code.
        extras.put("resultCode", String.valueOf(orderCheckedFailCount));
        extras.put("orderId", orderId);
        DataTrackerManager.getInstance().trackSilently("dev_checked_error", extras);
    }

    /**
     * 异常：payload出现问题
     *
     * @param data payload
     */
    public static void reportDeveloperPayloadError(String data) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        extras.put("data", data);
        DataTrackerManager.getInstance().trackSilently("dev_payload_error", extras);
    }

    /**
     * 异常：payload恢复
     *
     * @param orderId 订单号
     * @param payload payload
     */
    public static void reportDeveloperPayloadRecovery(String orderId, String payload) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        // The order ID goes out under "originalData", not "orderId".
        extras.put("originalData", orderId);
        extras.put("recoveryData", payload);
        DataTrackerManager.getInstance().trackSilently("dev_payload_recovery", extras);
    }

    /**
     * 异常：payload设置失败
     *
     * @param stage 阶段
     * @param orderId 订单号
     * @param errorMsg 异常信息
     */
    public static void reportDeveloperPayloadSetError(String stage, String orderId, String errorMsg) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        extras.put("stage", stage);
        extras.put("originalData", orderId);
        extras.put("error", errorMsg);
        DataTrackerManager.getInstance().trackSilently("dev_payload_set_error", extras);
    }

    /**
     * 异常：iap服务不可用
     *
     * @param resultCode 支付服务响应码
     */
    public static void reportIapServiceUnavailable(int resultCode) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        extras.put("resultCode", String.valueOf(resultCode));
        DataTrackerManager.getInstance().trackSilently("dev_iap_service_unavailable", extras);
    }

    /**
     * 异常：其他支付错误Msg
     *
     * @param resultCode 支付服务响应码
     */
    public static void reportPaymentError(int resultCode, @Nullable List<Purchase> errorSkus) {
        Map<String, String> extras = new HashMap<>();
        extras.put("channelId", PurchaseManager.getChannelId());
        extras.put("resultCode", String.valueOf(resultCode));
        // A null list adds only channelId and resultCode; an empty list still adds both keys, as
        // empty strings.
        if (errorSkus != null) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            // Both builders walk the list in the same order, so the n-th bracket in each belongs
            // to one purchase: payloads a and b with states 1 and 2 give "[a] [b] " and "[1] [2]
            // ", each with a trailing space, and a null payload shows as "[null]".
            for (Purchase sku : errorSkus) {
                stringBuilder.append("[").append(sku.getDeveloperPayload()).append("] ");
                stringBuilder2.append("[").append(sku.getPurchaseState()).append("] ");
            }
            // Despite the key name, this value holds developer payloads, not order IDs.
            extras.put("orderId", stringBuilder.toString());
            extras.put("purchaseState", stringBuilder2.toString());
        }
        DataTrackerManager.getInstance().trackSilently("dev_payment_error", extras);
    }

}
