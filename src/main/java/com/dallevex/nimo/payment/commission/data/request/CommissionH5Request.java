/*
 * Produces a map whose keys are header names: the base request parameters serialized as one JSON
 * string under the auth key, plus fixed app name and version values.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class CommissionH5Request extends CommissionRequest {

    private static final String AUTH_HEADER = "X-Nimo-Auth";
    private static final String APP_HEADER = "X-Nimo-App";
    private static final String VERSION_HEADER = "X-Nimo-Version";

    private static final String APP_NAME = "ANDROID_NIMOTV";

    public CommissionH5Request(@NonNull UserInfo userInfo) {
        super(userInfo);
    }

    @Override
    public Map<String, String> buildParams() {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        // Unlike the other subclasses, this does not return the base map; it nests it as JSON, so
        // its keys never appear at the top level.
        params.put(AUTH_HEADER, gson.toJson(super.buildParams()));
        params.put(APP_HEADER, APP_NAME);
        params.put(VERSION_HEADER, "1");
        return params;
    }
}
