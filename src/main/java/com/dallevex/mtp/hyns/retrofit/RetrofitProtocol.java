package com.dallevex.mtp.hyns.retrofit;

import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSProtocol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Hands calls on an interface to a Retrofit service that the loader supplies.
 */
public class RetrofitProtocol extends NSProtocol {

    public interface OnRetrofitLoader {
        /**
         * The Retrofit to serve with; baseUrl is null when the interface names none.
         */
        Retrofit onLoad(String baseUrl);
    }

    private volatile OnRetrofitLoader mLoader;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public void setOnRetrofitLoader(OnRetrofitLoader loader) {
        mLoader = loader;
        mServices.clear();
    }

    @Override
    public <T> NSMethod getMethod(Class<T> cls, Object proxy, Method method, Object[] args) {
        throw new UnsupportedOperationException("calls of " + cls.getName() + " go to Retrofit");
    }

    @Override
    protected Object invoke(Class<?> cls, Object proxy, Method method, Object[] args) {
        OnRetrofitLoader loader = mLoader;
        if (loader == null) {
            throw new IllegalStateException("no Retrofit loader for " + cls.getName());
        }
        Object service = mServices.computeIfAbsent(cls, key -> loader.onLoad(null).create(key));
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
