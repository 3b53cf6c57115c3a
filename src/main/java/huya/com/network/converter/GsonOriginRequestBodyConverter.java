package huya.com.network.converter;

import com.google.gson.Gson;

import huya.com.network.ApiTracker;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the request object as plain JSON.
 */
final class GsonOriginRequestBodyConverter<T> extends RequestMonitorConverter<T> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    GsonOriginRequestBodyConverter(Gson gson, ApiTracker apiTracker) {
        super(apiTracker);
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) {
        RequestBody body = RequestBody.create(MEDIA_TYPE, gson.toJson(value).getBytes(StandardCharsets.UTF_8));
        onRequestConvertSuccess(2, body);
        return body;
    }
}
