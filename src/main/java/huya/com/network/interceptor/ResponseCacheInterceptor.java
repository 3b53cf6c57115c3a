/*
 * Adds ETag-based conditional requests for any request that carries a NiMoETagLocalCacheKey
 * header. The ETag saved under that key in SharedPreferences is sent as If-None-Match. After the
 * response returns, its etag header is stored back under the same key. The key header itself is
 * left on the outgoing request.
 */
package huya.com.network.interceptor;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseCacheInterceptor implements Interceptor {

    private static final String PREFERENCE_HTTP_CACHE = "preference_http_cache";

    /**
     * Returns null only when the key is empty. Otherwise it returns the stored value, or "" when
     * nothing has been stored yet.
     */
    private String readETag(String cacheKey) {
        if (!TextUtils.isEmpty(cacheKey)) {
            String eTag = SharedPreferenceManager.getString(PREFERENCE_HTTP_CACHE, cacheKey, "");
            if (!TextUtils.isEmpty(eTag)) {
                LogUtil.info("ResponseCacheInterceptor", "readEtag, cacheKey: " + cacheKey + " ; eTag: " + eTag);
            }
            return eTag;
        }
        return null;
    }

    /**
     * Writes whatever the response carried, even null or empty, so a response without an etag
     * overwrites the earlier value.
     */
    private void writeETag(String cacheKey, String eTag) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        SharedPreferenceManager.putString(PREFERENCE_HTTP_CACHE, cacheKey, eTag);
        if (!TextUtils.isEmpty(eTag)) {
            LogUtil.info("ResponseCacheInterceptor", "writeETag, cacheKey: " + cacheKey + " ; eTag: " + eTag);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheKey = request.header("NiMoETagLocalCacheKey");
        String eTag = readETag(cacheKey);
        if (eTag != null) {
            request = request.newBuilder().addHeader("If-None-Match", eTag).build();
        }

        Response response = chain.proceed(request);
        writeETag(cacheKey, response.header("etag"));
        return response;
    }
}
