/*
 * Form-encoded request to the feedback server's addFeedBack endpoint. The caller's parameters are
 * sent together with user, device and app identity fields. Those fields are added in the
 * constructor. The class is abstract, so callers provide the response handling.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AddFeedBack extends FeedbackJsonFunction<AddFeedBackRsp>{

    private String appKey;
    public AddFeedBack(String appKey, Map params) {
        // A null map is replaced with an empty one, so the puts below cannot fail on null.
        super(null != params ? params : new HashMap());
        this.appKey = appKey;
        // These puts run after the caller's entries, so caller keys with the same names are
        // replaced.
        getParams().put("uid", FeedbackUtils.getUid(appKey));
        getParams().put("gid", FeedbackUtils.getGid(appKey));
        getParams().put("device", android.os.Build.BRAND + " " + Build.MODEL + "/" + Build.VERSION.RELEASE);

        getParams().put("deviceType", FeedbackUtils.getDeviceType(appKey));
        getParams().put("appId", FeedbackUtils.getAppId(appKey));
        // App version and version code come without the app key, unlike the other identity fields.
        getParams().put("appVersion", FeedbackUtils.getAppVersion());
        getParams().put("appVersionCode", FeedbackUtils.getAppVersionCode());
    }


    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    protected String getFuncPath() {
        return "";
    }

    @Override
    protected String getServerUrl() {
        return FeedbackUtils.getFeedbackServerUrl(appKey) + "/addFeedBack";
    }


    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }


}
