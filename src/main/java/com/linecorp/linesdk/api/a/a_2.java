package com.linecorp.linesdk.api.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.api.LineApiClient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the invocation handler used to proxy {@link LineApiClient}.
 */
@SuppressWarnings("WeakerAccess")
public final class a_2 {

    /**
     * Invocation handler for {@link LineApiClient}. When an API whose implementation has
     * the {@link c_2} annotation is called and its response has the HTTP status 401,
     * this class refreshes the access token of the client using the refresh token and
     * then retries the API invocation using the new access token.
     *
     * <p>If refreshing the access token fails, either the refresh response or the
     * original response is returned.
     */
    public static final class a_3 implements InvocationHandler {
        /**
         * Every proxied call is forwarded to this client, including the token refresh and the
         * retry.
         */
        @NonNull
        private final LineApiClient a;
        @NonNull
        private final Map<Method, Boolean> b;

        public a_3(LineApiClient apiClient, byte unused) {
            this(apiClient);
        }

        private a_3(@NonNull LineApiClient apiClient) {
            this.a = apiClient;
            this.b = new ConcurrentHashMap<>(0);
        }

        @Nullable
        @Override
        public final Object invoke(Object proxy, @NonNull Method method, @Nullable Object[] args)
                throws Throwable {
            Object res;
            try {
                // The reflective wrapper is stripped so callers of the proxy see the exception the
                // client itself threw.
                res = method.invoke(a, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }

            // Check annotation of the client method in order to see if the method requires refresh.
            if (!a(method)) {
                return res;
            }

            // Only a 401 triggers a refresh, and only once per call: the retried result is
            // returned even if it is another 401.
            if (res instanceof LineApiResponse &&
                    ((LineApiResponse) res).c().d() == 401) {
                LineApiResponse<LineAccessToken> refreshTokenResponse = a.refreshAccessToken();
                if (!refreshTokenResponse.g()) {
                    if (refreshTokenResponse.f()) {
                        return refreshTokenResponse;
                    }
                    return res;
                }

                // Retry the method again using the refreshed access token.
                try {
                    // The retry reuses the same arguments and does not repeat the 401 check.
                    return method.invoke(a, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            }
            return res;
        }

        /**
         * The annotation is looked up on the implementation class, because the proxied method
         * comes from the interface. The result is cached per Method. Threads racing on a first
         * call each compute and store the same value.
         */
        private boolean a(@NonNull Method method) {
            Boolean cachedValue = b.get(method);
            if (cachedValue != null) {
                return cachedValue;
            }

            boolean hasRefreshRequired = false;

            // Try to find the implementation of the method in LineApiClient implementation classes.
            final String methodName = method.getName();
            final Class<?>[] methodParameters = method.getParameterTypes();
            // Walks from the concrete class up to Object. A declaration without the annotation
            // does not stop the walk, so an annotated declaration in a superclass still counts.
            for (Class<?> klass = a.getClass(); klass != null; klass = klass.getSuperclass()) {
                try {
                    final Method implementation =
                            klass.getDeclaredMethod(methodName, methodParameters);
                    final c_2 annotation =
                            implementation.getAnnotation(c_2.class);
                    if (annotation != null) {
                        hasRefreshRequired = true;
                        break;
                    }
                } catch (NoSuchMethodException ignored) {
                    // Not declared in this class; continue with the superclass.
                }
            }

            b.put(method, hasRefreshRequired);
            return hasRefreshRequired;
        }
    }

}
