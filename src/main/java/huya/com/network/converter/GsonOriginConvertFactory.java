/*
 * Retrofit converter factory that claims a service method only when its first ModuleParam
 * annotation names one of two accepted modules; otherwise it returns null so Retrofit asks the
 * next registered factory. For claimed methods it hands out GsonOriginRequestBodyConverter and
 * GsonOriginResponseBodyConverter instances that share this factory's Gson and ApiTracker. The
 * response side resolves a Gson TypeAdapter for the declared return type once per method, when
 * Retrofit asks for the converter, rather than on each call.
 */
package huya.com.network.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import huya.com.network.ApiTracker;
import huya.com.network.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonOriginConvertFactory extends Converter.Factory {
    /**
     * Shared by every converter this factory creates; it is never null because the only path to
     * the constructor goes through create, which rejects null.
     */
    private final Gson gson;
    private ApiTracker apiTracker;

    private GsonOriginConvertFactory(Gson gson, ApiTracker apiTracker) {
        this.gson = gson;
        this.apiTracker = apiTracker;
    }

    public static GsonOriginConvertFactory create(ApiTracker apiTracker) {
        // enableComplexMapKeySerialization makes Gson write maps with non-primitive keys as arrays
        // of key/value pairs instead of using each key's toString.
        return create(new GsonBuilder().enableComplexMapKeySerialization().create(), apiTracker);
    }

    public static GsonOriginConvertFactory create(Gson gson, ApiTracker apiTracker) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonOriginConvertFactory(gson, apiTracker);
    }

    /**
     * Returns the first ModuleParam in the array, or null when the array is null or holds none.
     */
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

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                           Annotation[] parameterAnnotations,
                                                           Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(methodAnnotations);
        if (moduleParam != null) {
            String moduleName = moduleParam.moduleName();
            // The module check is an exact, case-sensitive string match; any other name declines
            // the method, as a missing annotation does. The body type is not checked here.
            if (!"QA".equals(moduleName) && !"NIMO_COMMISSION".equals(moduleName)) {
                return null;
            }
            return new GsonOriginRequestBodyConverter(gson, apiTracker);
        } else {
            return null;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(annotations);
        if (moduleParam != null) {
            String moduleName = moduleParam.moduleName();
            if (!"QA".equals(moduleName) && !"NIMO_COMMISSION".equals(moduleName)) {
                return null;
            }
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonOriginResponseBodyConverter(gson, adapter, apiTracker);
        } else {
            return null;
        }
    }
}
