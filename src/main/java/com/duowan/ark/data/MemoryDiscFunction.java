/*
 * Abstract base for data functions backed by the cache strategy, where the function object doubles
 * as its own CacheParams. Because getParams returns this, the key and cache path a subclass
 * supplies are what the strategy sees. The class fixes the expire and refresh times and creates a
 * new CacheStrategy on each getStrategy call. Every lifecycle callback has an empty body, so
 * subclasses override only those they need.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.exception.DataException;
import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.http.Cache;

public abstract class MemoryDiscFunction<Rsp> extends DataFunction<CacheParams, CacheResult, Rsp> implements CacheParams {

    private static Parser<CacheResult, Cache.Entry> entryParser = new Parser<CacheResult, Cache.Entry>() {
        @Override
        public CacheResult reverse(Cache.Entry entry) throws ParseException {
            return new CacheResult(entry);
        }

        @Override
        public Cache.Entry convert(CacheResult cacheResult) throws ParseException {
            return cacheResult.data;
        }
    };

    @Override
    public CacheParams getParams() {
        return asCacheParams();
    }

    @Override
    public long getExpireTime() {
        // Fixed for all subclasses unless overridden; 86400000 is 1440 times the 60000 refresh
        // time.
        return 86400000;
    }

    @Override
    public long getRefreshTime() {
        return 60000;
    }

    @Override
    protected Strategy<CacheParams, CacheResult, Rsp> getStrategy() {
        return new CacheStrategy<>();
    }

    /**
     * Builds a String instance with a null key, cache path and parser, then calls the inherited
     * execute on it.
     */
    public static void run(String[] args) {
        MemoryDiscFunction<?> function = new MemoryDiscFunction<String>() {
            @Override
            public void onResponse(String response, Transporter<?, ?> transporter) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public String getKey() {
                return null;
            }

            @Override
            public String getCachePath() {
                return null;
            }

            @Override
            protected Parser<CacheResult, String> getParser() {
                return null;
            }
        };

        function.execute();
    }

    /**
     * Returns the same object, not a copy, so the strategy reads the subclass's getKey and
     * getCachePath each time it asks.
     */
    public CacheParams asCacheParams() {
        return this;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(DataException ex) {

    }

    @Override
    public void onTransportError(DataException ex, Transporter<?, ?> transporter) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
