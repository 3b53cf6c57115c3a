/*
 * Reports an anchor event to the tracking URL. It reads id, type and cnt from the eventParams
 * object inside a JSON string and adds the event code and the shared app and device fields from
 * buildCommonParams. The map is then signed for the tracking URL and POSTed. Every error is caught
 * and printed, so callers never see a failure.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;
import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class AdAnchorOrderManager {

    public static void reportAnchorEvent(int event, String extra) {
        try {
            // If extra has no eventParams object this is null, the next get fails inside the try,
            // and nothing is sent.
            JSONObject eventParams = new JSONObject(extra).optJSONObject("eventParams");
            Map<String, String> params = buildCommonParams();
            params.put("id", eventParams.optString("id"));
            params.put("type", eventParams.optString("type"));
            params.put("cnt", eventParams.optString("cnt"));
            params.put("event", String.valueOf(event));

            String trackingUrl = AdStringUtil.getTrackingUrl();
            Map<String, String> reqParams = AdRequestUtil.buildSignedParams(trackingUrl, params);
            AdHttpManager.sendPost(trackingUrl, reqParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        IAdDelegate delegate = HyAdManagerInner.getDelegate();
        // appVersion is left out when no delegate is registered.
        if (delegate != null) {
            params.put("appVersion", delegate.getAppVersion());
        }
        // The value is 2 on the alternate OS and 1 otherwise, and it selects the query parameters
        // that are encrypted into info.
        int appOsType = AdDeviceUtil.isAlternateOs() ? 2 : 1;
        params.put("appName", HyAdManagerInner.getChannel());
        params.put("info", AdEncryptUtil.encrypt(HyAdManagerInner.getAdQueryParams(appOsType)));
        return params;
    }
}
