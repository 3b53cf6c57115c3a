/*
 * Retrofit converter factory that handles only types ReflectUtil finds assignable to JceStruct,
 * returning null for any other type so Retrofit falls through to the next factory. Request bodies
 * go to UdbRequestConverter and responses to UdbResponseConverter, and every converter it makes
 * shares the TafConfig and ApiTracker given to create.
 */
package huya.com.network.converter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class UdbConverterFactory extends Converter.Factory {

    private TafConfig tafConfig;
    private ApiTracker apiTracker;

    private UdbConverterFactory(TafConfig tafConfig,ApiTracker apiTracker){
        this.tafConfig = tafConfig;
        this.apiTracker = apiTracker;
    }

    public static UdbConverterFactory create(TafConfig config,ApiTracker apiTracker){
        return new UdbConverterFactory(config,apiTracker);
    }

    private boolean isAssignableFromJceStruct(Type type){
        return ReflectUtil.isTypeAssignable(type,JceStruct.class);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The request converter receives the method annotations so it can find the UdbParam naming
        // the server and function.
        return !isAssignableFromJceStruct(type) ? null : new UdbRequestConverter<>(methodAnnotations,tafConfig,apiTracker);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The full Type, not the raw class, is passed on; the converter reduces it with toRawClass
        // when decoding.
        return !isAssignableFromJceStruct(type) ? null : new UdbResponseConverter<>(type,apiTracker);
    }




}
