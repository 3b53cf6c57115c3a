/*
 * Request on the network library's BaseRequest that sends only the user id, as a Long under
 * "udbUserId", in a new map built on every toMap call, and reports key type 1.
 */
package com.dallevex.nimo.repository.payments.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DonateInfoRequest extends BaseRequest {

    private long udbUserId;

    public DonateInfoRequest(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("udbUserId", udbUserId);
        return result;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
