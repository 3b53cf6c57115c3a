/*
 * Immutable request built from the new-user flag, the user id and the device id, exposed to the
 * network layer as a parameter map with key type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class HomeDataRequest extends BaseRequest {

    private boolean isNewUser;
    private long udbUserId;
    private String deviceId;

    public HomeDataRequest(boolean isNewUser, long udbUserId, String deviceId) {
        this.isNewUser = isNewUser;
        this.udbUserId = udbUserId;
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // The flag and the numeric id are sent as strings, so true becomes "true" and 0 becomes
        // "0"; deviceId goes in as given, even if null.
        params.put("isNewUser", String.valueOf(isNewUser));
        params.put("udbUserId", String.valueOf(udbUserId));
        params.put("deviceId", deviceId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
