package huya.com.network.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends each host the cookies ObtainCookiesInterceptor kept for it, unless the request carries its
 * own Cookie header.
 */
public class UseCookiesInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> cookies = ObtainCookiesInterceptor.COOKIES.get(request.url().host());
        if (cookies == null || cookies.isEmpty() || request.header("Cookie") != null) {
            return chain.proceed(request);
        }
        StringBuilder header = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return chain.proceed(request.newBuilder().header("Cookie", header.toString()).build());
    }
}
