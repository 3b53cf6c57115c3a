/*
 * Payment request carrying purchase data, its signature, a channel id and a business order id, put
 * into the map after the base parameters.
 */
package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

public class VerifySignDataRequest extends PaymentRequest {
    private String channelId;
    private String purchaseData;
    private String purchaseSign;
    private String businessOrderId;

    public VerifySignDataRequest(String channelId,
                                 String purchaseData,
                                 String purchaseSign,
                                 String businessOrderId) {
        this.channelId = channelId;
        this.purchaseData = purchaseData;
        this.purchaseSign = purchaseSign;
        this.businessOrderId = businessOrderId;
    }

    @Override
    protected void putParams(Map<String, Object> paramMap) {
        super.putParams(paramMap);
        // Map.remove does nothing for an absent key, so these three removals hold whether or not
        // an earlier step put those keys.
        paramMap.remove("udbUserId");
        paramMap.remove("bizToken");
        paramMap.remove("version");

        // The channel id goes under the key payChannelId, matching the key OrderRequest uses.
        paramMap.put("payChannelId", channelId);
        paramMap.put("purchaseData", purchaseData);
        paramMap.put("purchaseSign", purchaseSign);
        paramMap.put("businessOrderId", businessOrderId);

    }
}
