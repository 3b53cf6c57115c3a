/*
 * Form-encoded request that sends only a feedback id. It goes to the log server's
 * getRemoteFileRange endpoint rather than the feedback server. The class is abstract, so the
 * caller handles the LogUploadRangeRsp. toString returns the Class string, for example "class
 * com.dallevex...GetUploadLogRange", not request details.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class GetUploadLogRange extends FeedbackJsonFunction<LogUploadRangeRsp> {

    private String appKey;
    public GetUploadLogRange(String appKey, String fbId) {
        super(new HashMap<String, String>());
        this.appKey = appKey;
        getParams().put("fbId", fbId);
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
        // Built from getLogServerUrl, the only request shown here that uses it.
        return FeedbackUtils.getLogServerUrl(appKey) + "/getRemoteFileRange";
    }

    @Override
    public String toString() {
        return GetUploadLogRange.class.toString();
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
