package huya.com.network.listener;

import okhttp3.Request;

/**
 * Rewrites each request before HostInterceptor sends it, e.g. to replace its host.
 */
public interface RequestInterceptor {
    Request intercept(Request request);
}
