/*
 * Turns the common commission parameters into request headers: the whole parameter map is
 * serialized to JSON in X-Nimo-Auth, beside fixed app and version headers.
 */
package com.dallevex.nimo.repository.payments.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CommissionH5Request extends CommissionRequest {
    @Override
    public Map buildCommonParams() {
        Gson gson = new Gson();
        Map headers = new HashMap();
        headers.put("X-Nimo-Auth", gson.toJson(super.buildCommonParams()));
        headers.put("X-Nimo-App", "ANDROID_NIMOTV");
        headers.put("X-Nimo-Version", "1");
        return headers;
    }
}
