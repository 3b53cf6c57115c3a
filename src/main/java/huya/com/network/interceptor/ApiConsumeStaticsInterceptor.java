/*
 * OkHttp interceptor that times API calls and reports failures to a monitoring collector. Untagged
 * requests pass straight through. Requests with a String tag run under a write lock, have their
 * start and end times captured, and get their body re-wrapped as a NiMoResponseBody that carries
 * the tag and timestamps. Non-200 responses and caught exceptions are reported through
 * apiStatistics, which matches the URL against the configured statistics paths.
 */
package huya.com.network.interceptor;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libmonitor.NiMoApiStaticsCollector;
import huya.com.libmonitor.NiMoApiStaticsProperties;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.network.converter.NiMoResponseBody;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * api 调用统计拦截器
 */
public class ApiConsumeStaticsInterceptor implements Interceptor {

    private static final String TAG = "ApiConsumeStaticsInterceptor";

    /**
     * Only the write lock is ever taken, so tagged requests through one interceptor instance run
     * one at a time, network call included.
     */
    private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        return processRequest(chain);
    }

    private Response processRequest(@NotNull Chain chain) throws IOException {

        Request request = null;

        String configKey = "";

        Response response = null;

        try {

            NiMoApiStaticsProperties.getInstance().init();

            request = chain.request();

            HttpUrl httpUrl;

            NiMoResponseBody.Builder builder = null;

            // When CommonUtil finds the tag empty, the call proceeds without locking or timing,
            // and the full URL becomes the report key.
            if (CommonUtil.isEmpty(request.tag(String.class))) {
                response = chain.proceed(request);
                httpUrl = response.request().url();
                configKey = httpUrl.toString();
            } else {
                try{
                    readWriteLock.writeLock().lock();

                    String apiServiceTag = request.tag(String.class);

                    long requestTime = 0;
                    if (!CommonUtil.isEmpty(apiServiceTag)) {
                        builder = new NiMoResponseBody.Builder();
                        requestTime = System.currentTimeMillis();
                        LogManager.d(TAG, "requestTime:%s", requestTime);
                        builder.startRequestTime(requestTime);
                        builder.requestTag(apiServiceTag);
                    }

                    // A tag listed in the properties reports under its configured path; for
                    // example, tag live mapped to /api/live gives configKey /api/live. An unlisted
                    // tag falls back to the full request URL.
                    configKey = NiMoApiStaticsProperties.getInstance().getProperties().getProperty(apiServiceTag, request.url().toString());
                    response = chain.proceed(request);
                    httpUrl = response.request().url();

                    if (!CommonUtil.isEmpty(apiServiceTag)) {
                        long responseTime = System.currentTimeMillis();
                        LogManager.d(TAG, "responseTime:%s deltaTime:%s", responseTime, responseTime - requestTime);

                        String contentType = response.header("Content-Type");

                        // The wrapper takes the length, type and source of the network body, so it
                        // streams the same bytes without reading them here.
                        builder.contentLength(response.body().contentLength());
                        builder.contentType(contentType);
                        builder.responseTime(responseTime);
                        builder.bodySource(response.body().source());
                    }else {
                        configKey = httpUrl.toString();
                    }
                }finally {
                    readWriteLock.writeLock().unlock();
                }
            }

            // Every code other than 200 is reported, including 204, which is sent with success
            // true and apiCode "204". Durations come from OkHttp's sent and received timestamps.
            if (response.code() != 200) {
                apiStatistics(configKey, response.code(), "" + response.code(), response.isSuccessful(), httpUrl.host(), response.sentRequestAtMillis(), response.receivedResponseAtMillis(), "");
            }

            return builder == null ? response : response.newBuilder().body(builder.build()).build();

        } catch (Exception e) {
            LogManager.d(TAG, "failure reason:%s request:%s", e.getMessage(), request);
            // Socket errors and timeouts report code 600 with request time 0 and response time
            // 60000, so the duration is a fixed 60000 ms rather than a measured one.
            if (e instanceof SocketException || e instanceof SocketTimeoutException) {     //请求超时
                apiStatistics(configKey, 600, "timeout", false, request.url().host(), 0, 60000, e.getMessage());
            } else if (e instanceof UnknownHostException) { //域名不存在
                // Unknown hosts report code 601 with a fixed 45000 ms duration.
                apiStatistics(configKey, 601, "unKnownHost", false, request.url().host(), 0, 45000, e.getMessage());
            } else if (request != null) {
                apiStatistics(configKey, 602, "unKnown", false, request.url().host(), 0, 45000, e.getMessage());
            }
            e.printStackTrace();
            // With no response yet, the request is proceeded once more outside the statistics
            // handling, so an exception there reaches the caller.
            return response == null ? chain.proceed(request) : response;
        }
    }

    /**
     * Reports at most once. It walks the configured tags in the property set's iteration order and
     * stops at the first tag whose path is a substring of url; with no match, nothing is sent. For
     * example, a url ending in /api/live/list with live=/api/live yields useTag live and path
     * /api/live.
     */
    private void apiStatistics(String url, int responseCode, String apiCode, boolean success, String domain, long requestTime, long reponseTime, String reason) {
        for (String configKey : NiMoApiStaticsProperties.getInstance().getProperties().stringPropertyNames()) {
            long deltaTime = reponseTime - requestTime;
            String configPath = NiMoApiStaticsProperties.getInstance().getProperties().getProperty(configKey);
            if (!url.contains(configPath)) {
                continue;
            }
            LogManager.d(TAG, "success:%d responseCode:%d apiCode:%s configDomain:%s configPath:%s deltaTime:%d reason:%s", success ? 1 : 0, responseCode, apiCode, domain, configPath, deltaTime, reason);
            Map<String, String> statisticDimension = new HashMap<>();
            statisticDimension.put("device_id", CommonUtil.getAndroidId(CommonApplication.getContext()));
            statisticDimension.put("api_success", "" + (success ? 1 : 0));
            statisticDimension.put("useTag", "" + configKey);
            statisticDimension.put("api_busscode", apiCode);
            statisticDimension.put("api_retcode", "" + responseCode);
            statisticDimension.put("value", "" + deltaTime);
            statisticDimension.put("domain", domain);
            statisticDimension.put("path", configPath);
            statisticDimension.put("reason", reason);
            statisticDimension.put("api_metric", "responseinfo");

            // The collector is looked up by name, and the dimensions are handed over only if one
            // is registered.
            NiMoApiStaticsCollector collector = (NiMoApiStaticsCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoApiStaticsCollector");

            if (collector != null) {
                collector.setDimensionParams(statisticDimension);
            }

            break;
        }
    }

}
