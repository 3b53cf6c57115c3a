package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one NSMethod: builds and encodes its request, sends it through the transporter with the
 * settings' retries and timeouts, keeps or serves cached answers as the cache policy says, and
 * has the method decode the answer.
 */
public class NSFunction<T> implements DataListener {
    private static final int CACHE_SIZE = 100;

    /**
     * Raw answers by cache key, least recently used first.
     */
    private static final Map<String, CacheEntry> sCache = new LinkedHashMap<String, CacheEntry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private final NSMethod method;
    private final NSTransporter transporter;
    private NSRequest request;
    private int bodyLength;

    public NSFunction(NSMethod method, NSTransporter transporter) {
        this.method = method;
        this.transporter = transporter;
    }

    public NSMethod getMethod() {
        return method;
    }

    public NSTransporter getTransporter() {
        return transporter;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    protected byte[] encodeBody() {
        byte[] body = request.encode();
        bodyLength = body.length;
        return body;
    }

    protected NSResponse onReadResponse(NetworkResult networkResult) throws DataException {
        return method.readResponse(new NSResult(networkResult.a), this);
    }

    /**
     * Runs the call on this thread. With CACHE_THEN_NET a cached answer is first handed to early,
     * if given, before the network is asked.
     */
    @SuppressWarnings("unchecked")
    NSResponse<T> execute(NSSettings settings, NSCall<T> call, NSCallback<T> early) throws NSException {
        try {
            request = method.readRequest();
        } catch (DataException e) {
            throw new NSException("build request failed", e);
        }
        byte[] body = encodeBody();
        String key = settings.useCache ? cacheKey(settings, body) : null;
        int policy = settings.cachePolicy;
        NetworkResult cached = key != null ? cached(key, settings.cacheExpireTimeMillis) : null;
        if (key != null && (policy == NSSettings.CACHE_FIRST || policy == NSSettings.CACHE_ONLY)) {
            if (cached != null) {
                return read(cached, true);
            }
            if (policy == NSSettings.CACHE_ONLY) {
                throw new NSException("no cache for " + key, new CacheNotFoundError());
            }
        }
        if (cached != null && policy == NSSettings.CACHE_THEN_NET && early != null) {
            early.onResponse(read(cached, true));
        }
        NetworkResult result;
        try {
            result = send(body, settings, call);
        } catch (DataNetworkException e) {
            if (cached != null && policy == NSSettings.CACHE_NET_FIRST) {
                return read(cached, true);
            }
            throw new NSException(call.isCanceled() ? "canceled" : "request failed", e);
        }
        NSResponse<T> response = read(result, false);
        if (key != null && policy != NSSettings.CACHE_NET_ONLY) {
            synchronized (sCache) {
                sCache.put(key, new CacheEntry(result));
            }
        }
        return response;
    }

    private NetworkResult send(byte[] body, NSSettings settings, NSCall<T> call) throws DataNetworkException {
        int retries = settings.retryTimes();
        for (int attempt = 0; ; attempt++) {
            if (call.isCanceled()) {
                throw new DataNetworkException("canceled");
            }
            try {
                return transporter.transport(request, body, settings.timeoutOf(attempt), call);
            } catch (DataNetworkException e) {
                if (attempt >= retries || call.isCanceled()) {
                    throw e;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private NSResponse<T> read(NetworkResult result, boolean fromCache) throws NSException {
        NSResponse<T> response;
        try {
            response = onReadResponse(result);
        } catch (NSException e) {
            throw e;
        } catch (DataException e) {
            throw new NSException("read response failed", e);
        }
        if (response != null) {
            response.setFromCache(fromCache);
        }
        return response;
    }

    private String cacheKey(NSSettings settings, byte[] body) {
        if (settings.cacheKey != null && !settings.cacheKey.isEmpty()) {
            return settings.cacheKey;
        }
        return method.getIdentifier() + "@" + request.getUrl() + "#" + Arrays.hashCode(body);
    }

    private static NetworkResult cached(String key, long expireMillis) {
        synchronized (sCache) {
            CacheEntry entry = sCache.get(key);
            if (entry == null || (expireMillis > 0 && System.currentTimeMillis() - entry.time > expireMillis)) {
                return null;
            }
            return entry.result;
        }
    }

    @Override
    public void onResponse(Object result, Transporter transporter) {
    }

    @Override
    public void onError(DataException e, Transporter transporter) {
    }

    @Override
    public void onRequestCancelled() {
    }

    @Override
    public void onProducerEvent(int eventCode) {
    }

    private static final class CacheEntry {
        final NetworkResult result;
        final long time = System.currentTimeMillis();

        CacheEntry(NetworkResult result) {
            this.result = result;
        }
    }
}
