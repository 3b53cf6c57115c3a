/*
 * Wraps the base commission fields for a web page. The whole base map is serialized into one JSON
 * string under X-Nimo-Auth, next to fixed app source and version entries.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.udb.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class CommissionH5Request extends CommissionRequest {

    private static final String NIMO_AUTH = "X-Nimo-Auth";

    private static final String NIMO_APP = "X-Nimo-App";

    private static final String NIMO_APP_SOURCE = "ANDROID_STREAMER";

    private static final String NIMO_VERSION = "X-Nimo-Version";

    public CommissionH5Request(UserInfo userInfo) {
        super(userInfo);
    }

    @Override
    public Map<String, String> toMap() {
        Gson gson = new Gson();
        Map<String, String> h5Params = new HashMap<>();
        // Only these three keys are returned, so the base fields reach the receiver only inside
        // the JSON text.
        h5Params.put(NIMO_AUTH, gson.toJson(super.toMap()));
        h5Params.put(NIMO_APP, NIMO_APP_SOURCE);
        h5Params.put(NIMO_VERSION, "1");
        return h5Params;
    }

}
