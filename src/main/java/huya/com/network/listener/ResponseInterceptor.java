package huya.com.network.listener;

import okhttp3.Response;

/**
 * Rewrites each response after HostInterceptor has tracked it.
 */
public interface ResponseInterceptor {
    Response intercept(Response response);
}
