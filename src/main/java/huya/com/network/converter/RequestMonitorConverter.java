package huya.com.network.converter;

import huya.com.network.ApiTracker;
import huya.com.network.log.NetworkLog;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Base of the request converters; type names the format (1 Gson, 3 Taf, 4 Udb) in the log.
 */
abstract class RequestMonitorConverter<T> implements Converter<T, RequestBody> {
    private static final String TAG = "RequestMonitorConverter";
    protected final ApiTracker apiTracker;

    RequestMonitorConverter(ApiTracker apiTracker) {
        this.apiTracker = apiTracker;
    }

    protected void onRequestConvertSuccess(int type, RequestBody body) {
        NetworkLog.d(TAG, "request converted, type:%s", type);
    }

    protected void onRequestConvertFailed(int type, String message) {
        NetworkLog.e(TAG, "request convert failed, type:%s, message:%s", type, message);
    }
}
