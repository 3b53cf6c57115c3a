package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for an OAuth code for a mini game client, on behalf of the signed-in user (wupData carries
 * the login SDK's authorization data).
 */
public class OAuthCodeRequest extends BaseRequest {

    private String clientId;
    public String wupData;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("wupData", wupData);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
