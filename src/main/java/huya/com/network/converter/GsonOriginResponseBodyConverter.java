package huya.com.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Reads the response body as plain JSON into the target type.
 */
final class GsonOriginResponseBodyConverter<T> extends ResponseMonitorConverter<T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonOriginResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, ApiTracker apiTracker) {
        super(apiTracker);
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        onResponseConvertStart(2, value);
        try {
            T result = adapter.read(gson.newJsonReader(value.charStream()));
            onResponseConvertSuccess(2, "200", value);
            return result;
        } catch (IOException | RuntimeException e) {
            onResponseConvertFailed(2, "json_parse_err", e.getMessage(), value);
            throw e;
        } finally {
            value.close();
        }
    }
}
