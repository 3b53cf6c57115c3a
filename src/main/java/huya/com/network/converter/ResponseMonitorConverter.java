package huya.com.network.converter;

import huya.com.network.ApiTracker;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Base of the response converters: tells the ApiTracker when a body is converted, with the code
 * that the conversion found, so the call's record is completed.
 */
abstract class ResponseMonitorConverter<T> implements Converter<ResponseBody, T> {
    protected final ApiTracker apiTracker;

    ResponseMonitorConverter(ApiTracker apiTracker) {
        this.apiTracker = apiTracker;
    }

    protected void onResponseConvertStart(int type, ResponseBody body) {
        if (apiTracker != null) {
            apiTracker.onResponseConvertStart(body);
        }
    }

    protected void onResponseConvertSuccess(int type, String code, ResponseBody body) {
        if (apiTracker != null) {
            apiTracker.onResponseConvertSuccess(code, body);
        }
    }

    protected void onResponseConvertFailed(int type, String code, String message, ResponseBody body) {
        if (apiTracker != null) {
            apiTracker.onResponseConvertFailed(code, message, body);
        }
    }
}
