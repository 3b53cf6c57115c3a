package huya.com.network.converter;

import huya.com.network.ApiTracker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters of the app's JSON APIs: requests are sent as the encrypted form body, responses are
 * unpacked from the code/message/data envelope.
 */
public final class GsonConverterFactory extends Converter.Factory {
    private final ApiTracker apiTracker;

    private GsonConverterFactory(ApiTracker apiTracker) {
        this.apiTracker = apiTracker;
    }

    public static GsonConverterFactory create(ApiTracker apiTracker) {
        return new GsonConverterFactory(apiTracker);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(type, apiTracker);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(apiTracker);
    }
}
