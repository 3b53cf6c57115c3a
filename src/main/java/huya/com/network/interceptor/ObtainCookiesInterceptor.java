package huya.com.network.interceptor;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies each host sets, so UseCookiesInterceptor sends them back to it.
 */
public class ObtainCookiesInterceptor implements Interceptor {
    /**
     * Cookie name=value pairs by host, later ones replacing earlier ones of the same name.
     */
    static final Map<String, Map<String, String>> COOKIES = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            Map<String, String> cookies = COOKIES.computeIfAbsent(chain.request().url().host(), host -> new ConcurrentHashMap<>());
            for (String setCookie : setCookies) {
                String pair = setCookie.split(";", 2)[0].trim();
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return response;
    }
}
