/*
 * Times HTTP calls and reports each outcome to a listener. onRequestSend creates or reuses an
 * ApiRecorder keyed by the Request. onResponseReturn then fills in the code and timing; it reports
 * at once for non-2xx, 204 and 205 responses, and otherwise parks the Request under its response
 * body. Body conversion later calls onResponseConvertSuccess or onResponseConvertFailed, which
 * look up the Request by body, remove both entries and report 200 or 612. Both maps are bounded,
 * access-ordered LinkedHashMaps, each guarded by locking on the map itself.
 */
package huya.com.network;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.network.base.request.RequestTag;
import huya.com.network.listener.ApiTrackListener;
import huya.com.network.log.NetworkLog;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 全链路监控数据 监听层
 */

public class ApiTracker {

    private static final String TAG = "TimeCostTracker";

    /**
     * Serves as both the initial capacity and the maximum entry count of each GroupMap.
     */
    private static final int DEFAULT = 128;
    public static final String KEY_HTTP_TRACKER = "http_track";
    /**
     * Read once in the constructor; needTrack(Request) returns it for every request.
     */
    private boolean needTrack = false;

    /**
     * 缓存匹配队列 ,超过队列最大值 自动删除最旧的一条
     */
    private final Map<Request, ApiRecorder> costMap = new GroupMap<>();
    private final Map<ResponseBody, Request> responseMap = new GroupMap<>();

    private ApiTrackListener mTrackListener;

    private static class GroupMap<K, V> extends LinkedHashMap<K, V> {

        public GroupMap() {
            // The true flag orders entries by access, so a get refreshes an entry and the least
            // recently used one is evicted first.
            super(DEFAULT, 0.75f, true);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // An insert that brings the size to 129 drops the eldest entry, which caps each map at
            // 128.
            return size() > DEFAULT;
        }
    }


    public ApiTracker() {
        // The config value defaults to 1, so tracking is on unless the key is set to some other
        // value.
        needTrack =DynamicConfigManager.getInstance().getInt(KEY_HTTP_TRACKER, 1)==1;
    }


    private ResponseBody findOriginalResponseBody(ResponseBody originalResponseBody) {
        // Reads a field named "delegate" by reflection so that a wrapped body maps back to the
        // body stored in responseMap by onResponseReturn; if that field holds no ResponseBody, the
        // argument itself is used.
        Object originBody = ReflectUtil.getFieldValue(originalResponseBody, "delegate");
        if (originBody instanceof ResponseBody) {
            return (ResponseBody) originBody;
        }
        return originalResponseBody;
    }

    private ApiRecorder obtainTimeTrackerBean() {
        return new ApiRecorder();
    }

    public void onResponseConvertStart(ResponseBody responseBody) {
    }

    /**
     * 结构化数据与响应对象回调出现问题
     */
    public void onResponseConvertFailed(String url, String message, ResponseBody response) {
        // Removing rather than reading means each body is reported at most once; a second call for
        // the same body finds nothing.
        Request request = syncRemove(findOriginalResponseBody(response), responseMap);
        if (request != null) {
            if(!needTrack(request)) return;
            ApiRecorder bean = syncRemove(request, costMap);
            if (bean != null) {
                onTrack(612, url, false, message, bean);
                NetworkLog.d(TAG,bean.toString());
            }
        }
    }

    /**
     * 结构化数据回调成功
     */
    public void onResponseConvertSuccess(String url, ResponseBody responseBody) {
        Request request = syncRemove(findOriginalResponseBody(responseBody), responseMap);
        if (request != null) {
            if(!needTrack(request)) return;
            ApiRecorder bean = syncRemove(request, costMap);
            if (bean != null) {
                onTrack(200, url, true, "", bean);
                NetworkLog.d(TAG,bean.toString());
            }
        }
    }

    public boolean needTrack(Request request){
        return needTrack;
    }


    /**
     * 请求发送
     */
    public void onRequestSend(Request request) {

        if(!needTrack(request)) return;

        // A repeated send of the same Request reuses its recorder and only refreshes the tag and
        // times.
        ApiRecorder bean = syncGet(request, costMap);
        if (bean == null) {
            bean = obtainTimeTrackerBean();
            syncPut(request, bean, costMap);
        }

        RequestTag tag = request.tag(RequestTag.class);
        // If no RequestTag is attached, a new one is built from the host and path and stamped with
        // the current time.
        if (tag == null) {
            tag = new RequestTag(request.url().host(),request.url().encodedPath());
            tag.setRequestTime(System.currentTimeMillis());
        }
        bean.setUrl(request.url().host());
        bean.setTag(tag);
        bean.setRequestTime(System.currentTimeMillis());
    }


    public void onResponseReturn(Request request, Response response,String message) {
        if(!needTrack(request)) return;

        ApiRecorder bean = syncGet(request, costMap);
        if (bean != null) {
            bean.setResponseCode(response.code());
            // Prefers OkHttp's own sent and received timestamps. If their difference is not
            // positive or exceeds 60000 ms, the request time from onRequestSend is kept and the
            // response is stamped now. For example, sent 1000 and received 1350 gives 350 ms, and
            // both values are stored.
            long originalTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
            if (originalTime <= 0 || originalTime > 60 * 1000) {
                bean.setResponseTime(System.currentTimeMillis());
            } else {
                bean.setRequestTime(response.sentRequestAtMillis());
                bean.setResponseTime(response.receivedResponseAtMillis());
            }

            int responseCode = response.code();
            if (responseCode >= 200 && responseCode < 300) {
                // 204 and 205 carry no body to convert, so they are reported here; other 2xx codes
                // wait for a conversion callback keyed by the body.
                if (responseCode == 204 || responseCode == 205) {
                    onTrack(responseCode, "", response.isSuccessful(), message, bean);
                } else {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        syncPut(responseBody, request, responseMap);
                    }
                }
            } else {
                // Non-2xx codes are reported immediately; the recorder stays in costMap until it
                // is evicted.
                onTrack(responseCode, "", response.isSuccessful(), message, bean);
            }
        }
    }

    private void onTrack(int errCode, String curUrl, boolean success, String excMessage, ApiRecorder bean) {
        if (mTrackListener != null) {
            mTrackListener.onTrack(errCode, curUrl, success, excMessage, bean);
        }
    }

    /**
     * 同步操作
     */
    private <T, K> T syncGet(K request, Map<K, T> target) {
        // Each map is its own lock because LinkedHashMap is not thread-safe, and in access order
        // even get changes its structure.
        synchronized (target) {
            return target.get(request);
        }
    }

    /**
     * 同步操作
     */
    private <T, K> T syncPut(K request, T requestTime, Map<K, T> target) {
        synchronized (target) {
            return target.put(request, requestTime);
        }
    }

    /**
     * 同步操作
     */
    private <T, K> T syncRemove(K request, Map<K, T> target) {
        synchronized (target) {
            return target.remove(request);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setTimeTrackListener(ApiTrackListener listener) {
        mTrackListener = listener;
    }

}
