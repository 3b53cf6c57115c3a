/*
 * Reads and writes cached responses of any type through a cache strategy, converting between the
 * stored byte entry and a typed RspCache that holds the value and its soft and hard TTLs. Each
 * public call builds a fresh CacheStrategy and a DataEntity, then hands the entity to load,
 * loadAsync, save or saveWithListener. The entity carries the cache params, a chained parser and
 * an optional validator. The parser runs through the shared static entryParser and then through
 * the caller's byte parser.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.exception.ValidationException;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.validator.Validator;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.v2.RspCache;

public class CacheCenter {

    /**
     * Stateless bridge shared by all calls: convert unwraps the Cache.Entry held in a CacheResult,
     * and reverse wraps an entry in a new CacheResult.
     */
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

    public <Rsp> void request(String cacheKey, Parser<byte[], Rsp> parser, DataListener<RspCache<Rsp>> listener) {
        request(cacheKey, parser, null, listener);
    }

    /**
     * Asynchronous keyed read; the result or failure reaches the listener through the strategy,
     * and a null validator skips validation.
     */
    public <Rsp> void request(String key, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator, DataListener<RspCache<Rsp>> listener) {
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> cacheStrategy = new CacheStrategy<>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = createKeyEntity(key, parser, validator);
        cacheStrategy.loadAsync(entity, listener);
    }

    public <Rsp> RspCache<Rsp> get(String cacheKey, Parser<byte[], Rsp> parser) {
        return get(cacheKey, parser, (Validator<RspCache<Rsp>>) null);
    }

    /**
     * Synchronous form of request; returns whatever the strategy's load yields for the keyed
     * entity.
     */
    public <Rsp> RspCache<Rsp> get(String key, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator) {
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> cacheStrategy = new CacheStrategy<>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = createKeyEntity(key, parser, validator);
        return cacheStrategy.load(entity);
    }

    /**
     * Stores rsp under key with the given soft and hard TTLs, which wrapParser's reverse copies
     * onto the Cache.Entry before the byte parser encodes rsp.
     */
    public <Rsp> void put(final String key, final long softTtl, final long ttl, final Rsp rsp, Parser<byte[], Rsp> parser) {
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> cacheStrategy = new CacheStrategy<>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = createKeyEntity(key, parser, null);
        cacheStrategy.save(entity, new RspCache<Rsp>(rsp, softTtl, ttl));
    }

    /**
     * Unlike the keyed put, this uses the caller's own params and the one-argument RspCache
     * constructor, so no TTLs are passed here; the listener goes to saveWithListener.
     */
    public <Rsp> void put(CacheParams params, Rsp rsp, Parser<byte[], Rsp> parser, UpdateListener listener) {
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> cacheStrategy = new CacheStrategy<>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = createEntity(params, parser, null);
        cacheStrategy.saveWithListener(entity, new RspCache<Rsp>(rsp), listener);
    }

    private static <Rsp> Parser<CacheResult, RspCache<Rsp>> wrapParser(final Parser<byte[], Rsp> parser) {
        Parser<Cache.Entry, RspCache<Rsp>> cacheParser = new Parser<Cache.Entry, RspCache<Rsp>>() {
            @Override
            public RspCache<Rsp> convert(Cache.Entry entry) throws ParseException {
                // A missing entry yields RspCache.empty() instead of reaching the byte parser with
                // null data.
                if (entry == null) {
                    return RspCache.empty();
                }

                long softTtl = entry.softTtl;
                long ttl = entry.ttl;
                // Only the payload goes through the caller's parser, while softTtl and ttl are
                // copied unchanged; a ParseException here aborts the whole conversion.
                Rsp obj = parser.convert(entry.data);
                return new RspCache<Rsp>(obj, softTtl, ttl);
            }

            @Override
            public Cache.Entry reverse(RspCache<Rsp> rspCache) throws ParseException {
                Cache.Entry entry = new Cache.Entry();
                entry.softTtl = rspCache.softTtl;
                entry.ttl = rspCache.ttl;
                entry.data = parser.reverse(rspCache.data);
                return entry;
            }
        };

        // The types line up as CacheResult to Cache.Entry to RspCache, with entryParser as the
        // first stage.
        return entryParser.then(cacheParser);
    }

    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> createEntity(final CacheParams params, final Parser<byte[], Rsp> parser,
                                                                                   final Validator<RspCache<Rsp>> validator) {
        return new DataEntity<CacheParams, CacheResult, RspCache<Rsp>>() {
            @Override
            public CacheParams getParams() {
                return params;
            }

            @Override
            protected Parser<CacheResult, RspCache<Rsp>> getParser() {
                // A new wrapped parser is built on each call rather than kept.
                return wrapParser(parser);
            }

            @Override
            public void validate(RspCache<Rsp> rspCache) throws ValidationException {
                if (validator != null) {
                    validator.validate(rspCache);
                }
            }
        };
    }

    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> createKeyEntity(final String key, final Parser<byte[], Rsp> parser,
                                                                                      final Validator<RspCache<Rsp>> validator) {
        CacheParams params = new CacheParams() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public long getExpireTime() {
                // Keyed params fix both times at 0 and the cache path at null; only the key comes
                // from the caller.
                return 0;
            }

            @Override
            public long getRefreshTime() {
                return 0;
            }

            @Override
            public String getCachePath() {
                return null;
            }
        };

        return createEntity(params, parser, validator);
    }
}
