/*
 * Form-encoded request to the feedback server's addDeviceDetails endpoint. It sends a feedback id
 * together with the gid, the uid and a device string for the app key. All parameters are fixed in
 * the constructor, and execution is left to the caller. The class is abstract, so each caller
 * supplies onResponse. QueryIsNeedUploadLog does this to start a log upload only when the server
 * accepts the details. Failures are logged after the base handling runs.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class AddDeviceDetails extends FeedbackJsonFunction<AddDeviceDetailsRsp>{

    private String appKey;
    /**
     * The app key is kept because getServerUrl needs it later, when the request builds its
     * address.
     */
    public AddDeviceDetails(String appKey, String fbId) {
        super(new HashMap<String, String>());
        this.appKey = appKey;
        getParams().put("fbId",fbId);
        getParams().put("gid", FeedbackUtils.getGid(appKey));
        getParams().put("uid", FeedbackUtils.getUid(appKey));
        // Joins brand, model and OS release, for example brand "Acme", model "X1" and release "13"
        // give "Acme X1/13".
        getParams().put("device", android.os.Build.BRAND+" "+Build.MODEL+"/"+ Build.VERSION.RELEASE);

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
        // The path is empty, so the endpoint name is carried entirely by this suffix on the
        // feedback server URL.
        return FeedbackUtils.getFeedbackServerUrl(appKey) + "/addDeviceDetails";
    }

    @Override
    public void onError(DataException msg, boolean isCache) {
        super.onError(msg, isCache);
        MTPApi.LOGGER.error("AddDeviceDetails", "AddDeviceDetails onFail msg=" + msg.toString());
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public int getMethod() {
        // Uses the same method code, 1, as the other feedback requests shown here.
        return 1;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }
}
