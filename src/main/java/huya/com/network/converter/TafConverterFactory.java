/*
 * Retrofit converter factory for binary service calls. It claims a method only when its first
 * ModuleParam names the one module checked here and the body or return type is assignable, as
 * ReflectUtil decides, to JceStruct or TafNoReturnRsp; otherwise it returns null so Retrofit tries
 * the next factory. Claimed request bodies go to TafRequestConverter, which gets the full method
 * annotations so it can read UdbParam later. Claimed responses go to TafResponseConverter with the
 * declared type. Both converters share the factory's ApiTracker, and only the request side
 * receives the TafConfig.
 */
package huya.com.network.converter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.log.NetworkLog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class TafConverterFactory extends Converter.Factory {
    private static final String TAG = "TafConverterFactory";
    private TafConfig tafConfig;
    private ApiTracker apiTracker;

    private TafConverterFactory(TafConfig tafConfig, ApiTracker apiTracker) {
        this.tafConfig = tafConfig;
        this.apiTracker = apiTracker;
    }

    public static TafConverterFactory create(TafConfig tafConfig, ApiTracker apiTracker) {
        return new TafConverterFactory(tafConfig, apiTracker);
    }

    private ModuleParam getModuleParam(Annotation[] methodAnnotations) {
        ModuleParam moduleParam = null;
        if (methodAnnotations != null) {
            for (Annotation annotation : methodAnnotations) {
                if (annotation instanceof ModuleParam) {
                    moduleParam = (ModuleParam) annotation;
                    break;
                }
            }
        }
        return moduleParam;
    }

    /**
     * Returns the path of the first GET or POST annotation found, or an empty string when neither
     * is present; the path is used only for logging.
     */
    private String getRequestUrl(Annotation[] methodAnnotations) {
        if (methodAnnotations != null) {
            for (Annotation annotation : methodAnnotations) {
                if (annotation instanceof GET) {
                    return ((GET) annotation).value();
                } else if (annotation instanceof POST) {
                    return ((POST) annotation).value();
                }
            }
        }
        return "";
    }

    private boolean isAssignableFromJceStruct(Type type) {
        return ReflectUtil.isTypeAssignable(type, JceStruct.class)
                || ReflectUtil.isTypeAssignable(type, TafNoReturnRsp.class);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                           Annotation[] parameterAnnotations,
                                                           Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(methodAnnotations);
        // Both conditions must hold: a matching module with a non-matching type still declines,
        // leaving the method to later factories.
        if (moduleParam != null && "NIMO_TAF".equals(moduleParam.moduleName())) {
            if (!isAssignableFromJceStruct(type))
                return null;

            return new TafRequestConverter<>(methodAnnotations, tafConfig, apiTracker);
        } else {
            return null;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(annotations);
        if (moduleParam != null && "NIMO_TAF".equals(moduleParam.moduleName())) {
            if (!isAssignableFromJceStruct(type))
                return null;

            // The URL is logged once per method, when Retrofit builds the converter, not on each
            // call.
            NetworkLog.d(TAG, "current request url:%s", getRequestUrl(annotations));
            return new TafResponseConverter<>(type, apiTracker);
        } else {
            return null;
        }
    }
}
