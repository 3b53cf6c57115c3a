/*
 * Wraps each OkHttp call so that outgoing requests can be rewritten, timestamped and reported to
 * an ApiTracker, and so that results are reported too. The optional request interceptor runs
 * first, then the RequestTag time is set, then onRequestSend fires. A successful response is
 * reported before the response interceptor runs. A failure is reported as a fake response carrying
 * a status code in the 600–611 range, and the original exception is then rethrown to the caller.
 */
package huya.com.network.interceptor;

import huya.com.network.ApiTracker;
import huya.com.network.base.request.RequestTag;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.listener.ResponseInterceptor;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Applies the optional request/response interceptors, stamps the request time
 * and reports every call to the {@link ApiTracker}, including failed calls
 * mapped to synthetic error codes.
 */
public class HostInterceptor implements Interceptor {
    /**
     * May be null; every tracker call below is skipped in that case.
     */
    private ApiTracker apiTracker;
    private RequestInterceptor mRequestInterceptor;
    private ResponseInterceptor mResponseInterceptor;

    public HostInterceptor(ApiTracker tracker) {
        this.apiTracker = tracker;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();

        // Runs before the tag is read, so the tag and the tracker see the rewritten request rather
        // than the caller's.
        if (mRequestInterceptor != null) {
            request = mRequestInterceptor.intercept(request);
        }

        // The time is written onto the tag object itself, so code later in the call that holds the
        // same tag can read it.
        RequestTag ntag = request.tag(RequestTag.class);
        if (ntag != null) {
            ntag.setRequestTime(System.currentTimeMillis());
        }

        if (null != apiTracker) apiTracker.onRequestSend(request);

        try {
            Response response = chain.proceed(request);
            // The tracker receives the raw response with an empty error name, before
            // mResponseInterceptor can replace it.
            if (null != apiTracker)
                apiTracker.onResponseReturn(request, response, "");

            if (null != mResponseInterceptor)
                response = mResponseInterceptor.intercept(response);

            return response;
        } catch (Exception e) {
            // map the failure type to a synthetic status code for tracking
            int lastCode = 600;
            // Subclasses are tested before their parents. ConnectException, NoRouteToHostException
            // and PortUnreachableException extend SocketException, and the SSL types extend
            // SSLException, so moving the parent checks earlier would hide the specific codes. For
            // example, an SSLHandshakeException gives 607 and a plain IOException stays at 600.
            if (e instanceof ConnectException || e instanceof NoRouteToHostException) {
                lastCode = 601;
            } else if (e instanceof PortUnreachableException) {
                lastCode = 602;
            } else if (e instanceof SocketException) {
                lastCode = 603;
            } else if (e instanceof SocketTimeoutException) {
                lastCode = 604;
            } else if (e instanceof UnknownHostException) {
                lastCode = 605;
            } else if (e instanceof ProtocolException) {
                lastCode = 606;
            } else if (e instanceof SSLHandshakeException) {
                lastCode = 607;
            } else if (e instanceof SSLPeerUnverifiedException) {
                lastCode = 608;
            } else if (e instanceof SSLProtocolException) {
                lastCode = 609;
            } else if (e instanceof SSLKeyException) {
                lastCode = 610;
            } else if (e instanceof SSLException) {
                lastCode = 611;
            }

            // The built response has no body and is only handed to the tracker; the caller never
            // receives it.
            if (null != apiTracker) {
                Response response = new Response.Builder()
                        .protocol(Protocol.HTTP_1_1)
                        .code(lastCode)
                        .message("")
                        .request(request)
                        .body(null)
                        .build();
                apiTracker.onResponseReturn(request, response, e.getClass().getSimpleName());
            }
            // The exception is rethrown unchanged, so OkHttp and the caller see the real failure
            // and not the fake code.
            throw e;
        }

    }

    /**
     * The setters are not synchronized, so a call already in progress may see either the old value
     * or the new one.
     */
    public void setRequestInterceptor(RequestInterceptor interceptor){
        mRequestInterceptor = interceptor;
    }

    public void setResponseInterceptor(ResponseInterceptor listener){
        mResponseInterceptor = listener;
    }

}
