/*
 * Checks a phone number with the registration server on a background thread and hands the outcome
 * to a Callback on the main thread. doInBackground delegates to validate, which builds a POST
 * carrying app, device and phone fields and maps the JSON reply into a Response. onPostExecute
 * passes that Response to notifyCallback. Every failure path yields a Response with error code -1
 * and the localized retry text, and validate never returns null.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.content.Context;
import android.os.AsyncTask;

import com.ralravel.zalo.zalosdk.core.helper.AppInfo;
import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.http.HttpClientRequest;
import com.ralravel.zalo.zalosdk.core.log.Log;
import com.ralravel.zalo.zalosdk.oauth.ZaloSDK;

import org.json.JSONObject;

class ValidatePhoneNumberAsyncTask extends AsyncTask<ValidatePhoneNumberAsyncTask.Request, Integer, ValidatePhoneNumberAsyncTask.Response> {
    @Override
    protected ValidatePhoneNumberAsyncTask.Response doInBackground(ValidatePhoneNumberAsyncTask.Request[] params) {
        return validate(params);
    }

    @Override
    protected void onPostExecute(ValidatePhoneNumberAsyncTask.Response response) {
        notifyCallback(response);
    }

    /**
     * The context supplies resource strings and device data, and is read on the background thread.
     * The callback is cleared after its first use.
     */
    Context context;
    Callback callback;

    ValidatePhoneNumberAsyncTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    protected Response validate(Request... params) {
        // Pre-filled failure result. It is returned unchanged when no Request is given, when the
        // test sleep is interrupted, or when the request or JSON parsing throws.
        Response registerResult = new Response() {{
            errorCode = -1;
            errorMessage = context.getString(Utils.getResourceId(context, "txt_retry_error", "string"));
        }};

        if (params.length == 0) {
            return registerResult;
        }
        // Only the first Request is used; any further ones are ignored.
        Request request = params[0];

        // Test number: reports success after a short delay without calling the server
        if ("0999666666".equalsIgnoreCase(request.phone)) {
            try {
                Thread.sleep(1000);

                return new Response() {{
                    errorCode = 0;
                    errorMessage = "";
                }};
            } catch (InterruptedException e) {
                return registerResult;
            }
        }

        try {
            HttpClientRequest httpRequest = new HttpClientRequest(HttpClientRequest.Type.POST, validateUrl);
            httpRequest.addParams("app_id", "" + ZaloSDK.instance.getAppId());
            httpRequest.addParams("pkg_name", context.getPackageName());
            httpRequest.addParams("sign_key", AppInfo.getSignKey(context));
            httpRequest.addParams("zdId", ZaloSDK.instance.getZdId());
            httpRequest.addParams("sdkId", ZaloSDK.instance.getSdkId());
            httpRequest.addParams("conn", Utils.getConnectionType(context));
            httpRequest.addParams("mod", Utils.getDeviceModel());
            httpRequest.addParams("heap", Utils.getHeapSize());
            httpRequest.addParams("deviceWidth", String.valueOf(Utils.getScreenWidth(context)));
            httpRequest.addParams("deviceHeight", String.valueOf(Utils.getScreenHeight(context)));
            httpRequest.addParams("imei", Utils.getImei(context));
            httpRequest.addParams("localTime", String.valueOf(System.currentTimeMillis()));
            httpRequest.addParams("timeZone", Utils.getTimeZone());
            httpRequest.addParams("cpuProcessor", Utils.getCpuProcessor());
            httpRequest.addParams("battery", Utils.getBatteryLevel());

            httpRequest.addParams("phone", request.phone);
            httpRequest.addParams("regionCode", request.regionCode);
            httpRequest.addParams("isForgotPwd", request.forgotPassword ? "1" : "0");
            httpRequest.addParams("lang", com.ralravel.zalo.zalosdk.payment.direct.Utils.getLanguage(context));

            String response = httpRequest.getText();
            JSONObject responseObject = new JSONObject(response);
            // A reply lacking "error" counts as a failure (-1), and a reply lacking "errorMsg"
            // keeps the retry text. rawResponse is set only once the body has parsed as JSON.
            registerResult.errorCode = responseObject.optInt("error", -1);
            registerResult.errorMessage = responseObject.optString("errorMsg", registerResult.errorMessage);
            registerResult.rawResponse = response;
        } catch (Exception e) {
            Log.logException(e);
        }

        return registerResult;
    }

    /**
     * Runs on the main thread through onPostExecute. Clearing the callback means a second call
     * reports nothing.
     */
    protected void notifyCallback(Response result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(result);
        }
        callback = null;
    }

    protected String getValidateUrl() {
        return validateUrl;
    }

    private static final String validateUrl = "https://oauth.zaloapp.com/v2/mobile/register/validate";

    interface Callback {
        void onResult(Response response);
    }

    /**
     * Plain holder filled by the caller. forgotPassword is sent as "1" or "0".
     */
    static class Request {
        String phone;
        String regionCode;
        boolean forgotPassword;
    }

    /**
     * errorCode 0 means success; any other value, including the local -1, is a failure.
     */
    static class Response {
        int errorCode;
        String errorMessage;
        String rawResponse;
    }
}
