/*
 * Retrofit converter factory that claims only service methods tagged with ModuleParam and a
 * recognised module type. Otherwise it returns null, so Retrofit moves on to the next factory.
 * Responses are taken for YJ, CUSTOMER, SAIL_SEARCH, COMMON and OLD_DECODE and handed, together
 * with the module type, to GsonOriginResponseBodyConverter. Request bodies are taken for the same
 * names except SAIL_SEARCH and are written by GsonOriginRequestBodyConverter.
 */
package com.dallevex.nimogameassist.core.http.converter;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonOriginConvertFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonOriginConvertFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonOriginConvertFactory create(Gson gson) {
        // Rejects null up front, so a bad setup fails as soon as the factory is made.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonOriginConvertFactory(gson);
    }

    private final Gson gson;

    private GsonOriginConvertFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        String moduleType = null;
        Converter<ResponseBody, ?> res = null;
        // Retrofit passes the method's annotations here, so the ModuleParam on the service method
        // decides.
        ModuleParam param = findModuleParam(annotations);
        if (param != null) {
            moduleType = param.value();
            // SAIL_SEARCH is accepted here, but the response converter has no branch for it, so
            // its body goes to Gson with no status check.
            if (!"YJ".equals(moduleType) && !"CUSTOMER".equals(moduleType)
                    && !"SAIL_SEARCH".equals(moduleType) && !"COMMON".equals(moduleType)
                    && !"OLD_DECODE".equals(moduleType)) {
                return res;
            }
        } else {
            return res;
        }

        // The adapter is resolved when Retrofit asks for a converter, not on each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonOriginResponseBodyConverter<>(gson, adapter, moduleType);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        String moduleType = null;
        ModuleParam param = findModuleParam(methodAnnotations);
        LogUtils.c("---lzh---requestBodyConverter2");
        if (param != null) {
            moduleType = param.value();
            // Same list as for responses minus SAIL_SEARCH, so such a method's request body falls
            // through to the next factory.
            if (!"YJ".equals(moduleType) && !"CUSTOMER".equals(moduleType)
                    && !"COMMON".equals(moduleType) && !"OLD_DECODE".equals(moduleType)) {
                return null;
            }
        } else {
            return null;
        }

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonOriginRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Returns the first ModuleParam found, or null for a null array or when none is present.
     */
    private ModuleParam findModuleParam(Annotation[] annotations) {
        ModuleParam param = null;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ModuleParam) {
                    param = (ModuleParam) annotation;
                    break;
                }
            }
        }

        return param;
    }
}
