/*
 * Base for request objects whose toString produces the JSON body. The subclass supplies its own
 * fields through toMap, the base adds fixed device and app fields, and modifyParam gets the last
 * word. The static fields are computed once when the class is initialized, so the app context must
 * exist by then. The device type is always ANDROID_ACTOR_DEVICE_TYPE, sent as the string "3".
 */
package com.dallevex.nimogameassist.core.http.request;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {

    public final static int ANDROID_AUDIENCE_DEVICE_TYPE=1;//观众端
    public final static int ANDROID_ACTOR_DEVICE_TYPE=3;//主播端

    private static final Integer deviceType = ANDROID_ACTOR_DEVICE_TYPE;
    protected static final int appVersionCode = SystemUtil.getVersionCode(App.getContext());
    protected static final String requestSource = "Android";
    protected static final String deviceInfo = Build.MODEL;
    protected static final String appVersion = SystemUtil.getVersionName();
    protected static final String channelName = SystemUtil.getChannelName();

    private boolean requireEncode;
    private int keyType;
    private Gson gson;
    private Map<String, Object> requestParams;

    public BaseRequest() {
        gson = new Gson();
        this.setRequireEncode(true);
        // getKeyType runs inside the constructor, before subclass field initializers, so an
        // implementation must not depend on subclass instance fields.
        this.keyType = this.getKeyType();
    }

    public BaseRequest(String keyType) {
        this.setRequireEncode(true);
        gson = new Gson();
        this.keyType = this.getKeyType();
    }

    public abstract int getKeyType();

    public abstract Map<String, Object> toMap();

    protected void modifyParam(Map<String, Object> request) {

    }

    /**
     * Returns the value cached at construction, whereas toString calls getKeyType again.
     */
    public int getType() {
        return this.keyType;
    }

    @Override
    public String toString() {
        try {
            // The common keys are put after toMap, so they overwrite any same-named subclass key;
            // modifyParam runs last and can change or remove any of them. All values are strings
            // except versionCode, which Gson writes as a number.
            requestParams = toMap();
            requestParams.put("deviceInfo", deviceInfo);
            requestParams.put("versionCode", appVersionCode);
            requestParams.put("deviceType", deviceType.toString());
            requestParams.put("appVersion", appVersion);
            requestParams.put("keyType", getKeyType() + "");
            requestParams.put("baseRequest", "1");
            requestParams.put("channel", channelName);
            requestParams.put("requireEncode", requireEncode + "");
            requestParams.put("requestSource", requestSource);
            modifyParam(requestParams);
            return gson.toJson(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> request = new HashMap<>();
            request.put("deviceInfo", deviceInfo);
            request.put("versionCode", appVersionCode);
            request.put("deviceType", deviceType.toString());
            request.put("channel", channelName);
            request.put("appVersion", appVersion);
            request.put("keyType", getKeyType() + "");
            request.put("baseRequest", "1");
            request.put("requireEncode", requireEncode + "");
            request.put("requestSource", requestSource);
            modifyParam(request);

            return gson.toJson(request);
        }

    }

    public void setRequireEncode(boolean requireEncode) {
        this.requireEncode = requireEncode;
    }

}
