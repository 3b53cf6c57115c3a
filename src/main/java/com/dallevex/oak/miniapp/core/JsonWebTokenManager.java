/*
 * Process-wide singleton that caches one JWT per extension uuid and fetches a new one when the
 * cached token is absent or near expiry. getJwt checks the cache under lock, drops a stale entry
 * and starts the server request. A successful response is stored with its fetch time and then
 * passed to the callback. Errors are reported to the callback and not cached.
 */
package com.dallevex.oak.miniapp.core;

import android.os.SystemClock;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonWebTokenManager {

    private final Object lock = new Object();
    private final Map<String, JwtCacheEntry> cache = Collections.synchronizedMap(new HashMap<String, JwtCacheEntry>());

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class Holder {
        private static final JsonWebTokenManager INSTANCE = new JsonWebTokenManager();
    }

    public static JsonWebTokenManager getInstance() {
        return Holder.INSTANCE;
    }

    private JsonWebTokenManager() {

    }

    /**
     * Tokens count as expired this many milliseconds before the server-given lifetime ends.
     */
    private static final int EXPIRY_MARGIN_MS = 5000;

    private static class JwtCacheEntry {
        long fetchTime;
        long expireSeconds;
        String jwt;

        JwtCacheEntry(long fetchTime, long expireSeconds, String jwt) {
            this.fetchTime = fetchTime;
            this.expireSeconds = expireSeconds;
            this.jwt = jwt;
        }

        boolean isExpired() {
            // Example: fetchTime 100000 ms and expireSeconds 3600 give 100000 + 3600000 - 5000 =
            // 3695000. The entry expires once elapsedRealtime, a monotonic clock counted from
            // boot, passes that value.
            long expireTime = fetchTime + expireSeconds * 1000 - EXPIRY_MARGIN_MS;
            return expireTime < SystemClock.elapsedRealtime();
        }
    }

    public interface GetJwtCallback {
        void onSuccess(String jwt);

        void onError(int code, String msg, Exception e);
    }

    public void getJwt(final ExtMain extMain, GetJwtCallback callback) {
        String key = extMain.extUuid;
        // A cache hit calls onSuccess while still holding the lock; on a miss, the request is only
        // started under it, and its result arrives later.
        synchronized (lock) {
            if (cache.containsKey(key)) {
                JwtCacheEntry entry = cache.get(key);
                if (entry != null && !entry.isExpired()) {
                    callback.onSuccess(entry.jwt);
                    return;
                }
            }
            cache.remove(key);
            requestJwt(extMain, callback);
        }
    }

    private synchronized void requestJwt(final ExtMain extMain, final GetJwtCallback callback) {
        GetJWTReq req = new GetJWTReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.pid = MiniAppProxy.getLiveInfoDelegate().getUid();
        req.roomId = MiniAppProxy.getLiveInfoDelegate().getRoomId();
        NetService.requestJWT(req, new RequestCallback<GetJWTReq, GetJWTResp>() {
            @Override
            public void onSuccess(GetJWTReq requestData, GetJWTResp responseData) {
                // Only res 0 is cached. Any other code goes to onError with the server's code and
                // message.
                if (responseData.response.res == 0) {
                    synchronized (lock) {
                        cache.put(extMain.extUuid,
                                new JwtCacheEntry(SystemClock.elapsedRealtime(), responseData.expire, responseData.jwt));
                        callback.onSuccess(responseData.jwt);
                    }
                } else {
                    callback.onError(responseData.response.res, responseData.response.msg, null);
                }
            }

            @Override
            public void onFailure(GetJWTReq requestData, Exception ex) {
                // Network failures are reported with code -1 and the exception.
                callback.onError(-1, "request getJWT failed", ex);
            }
        });
    }
}
