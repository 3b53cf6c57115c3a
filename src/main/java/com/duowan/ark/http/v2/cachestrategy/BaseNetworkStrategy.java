/*
 * Reads cached responses from two levels, an in-memory transporter in front of a file transporter,
 * and starts network requests; each subclass's load decides how the two are combined. A cache
 * lookup checks memory first. On a miss or an invalid entry it reads the file entry, decodes it
 * through the entity, and copies the decoded response into memory with the entry's ttl and
 * softTtl. loadCachedResponse reports through a listener, while getCachedResponse does the same
 * lookup synchronously and returns RspCache.empty() for a missing entry or a failed decode.
 * Network loads first look for test data, then report an error at once when no network is
 * available, and only then reach requestHttp.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.data.transporter.param.Result;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpFunctionEntry;
import com.duowan.ark.http.NetworkResponse;
import com.duowan.ark.http.v2.RspCache;
import com.duowan.ark.http.v2.test.tools.CacheAccessor;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.utils.HandlerExecutor;
import com.dallevex.mtp.utils.NetworkUtils;

import report.ItemReporter;

public abstract class BaseNetworkStrategy<Rsp> extends Strategy<NetworkParams<Rsp>, NetworkResult, Rsp> {
    /**
     * Static, so one executor is shared by every strategy instance; in this class it runs only the
     * test-data reads, which keeps them off the caller's thread.
     */
    private static final HandlerExecutor readCacheExecutor = new HandlerExecutor("http_function_read_cache");

    /**
     * Both lookup methods consult this memory level before the file level.
     */
    private MemoryTransporter memoryTransporter = new MemoryTransporter();
    private FileTransporter fileTransporter = new FileTransporter();

    public BaseNetworkStrategy withTransporter(HttpTransporter transporter) {
        return this;
    }

    /**
     * Final and empty, so subclasses cannot hook saving and calling save or update here stores
     * nothing; in this class, cache writes happen only inside the lookup paths.
     */
    @Override
    public final void save(DataEntity entity, Object data) {
    }

    @Override
    public final void update(DataEntity entity, Object data, UpdateListener listener) {
    }

    /**
     * Hook with no default behaviour, left for subclasses to override.
     */
    public void onPrepare(DataEntity entity) {
    }

    public void loadCachedResponse(final DataEntity entity, final DataListener listener) {
        // The entity's request params are what both transporters are read and written with.
        final NetworkParams<Rsp> requestParams = (NetworkParams<Rsp>) entity.getRequestParams();
        Result cachedMemoryResult = memoryTransporter.read(requestParams);
        RspCache<Rsp> rspCache;
        // The cast is checked at runtime only against the raw RspCache type, so it throws only
        // when memory holds some other kind of object; that object is then replaced locally by
        // RspCache.empty() and goes through the same validity check.
        try {
            rspCache = (RspCache<Rsp>) cachedMemoryResult.data;
        } catch (ClassCastException e) {
            rspCache = RspCache.empty();
        }

        // A usable memory entry is delivered synchronously on the caller's thread with
        // memoryTransporter as the source; a null or invalid one falls through to the async file
        // read.
        if ((rspCache != null) && (!rspCache.isInvalid())) {
            listener.onResponse(rspCache, memoryTransporter);
            return;
        }

        fileTransporter.readAsync(requestParams, new TransportRequestListener<FileResult>() {
            @Override
            public void onResponse(FileResult r, Transporter transporter) throws ParseException {
                // A null entry means nothing is stored on disk, and the listener still gets
                // onResponse with an empty RspCache, not an error.
                Cache.Entry entry = (Cache.Entry) r.data;
                RspCache<Rsp> rspCache;

                if (entry == null) {
                    rspCache = RspCache.empty();
                } else {
                    Rsp rsp = (Rsp) entity.decodeResponse(new NetworkResult(new NetworkResponse(entry.data)));
                    // Memory is filled before validateResponse runs, so if validation throws, the
                    // decoded value is already in memory, and the memory path does not call
                    // validateResponse.
                    memoryTransporter.write(requestParams, new MemoryResult(new RspCache<Rsp>(rsp, entry.ttl, entry.softTtl)));
                    entity.validateResponse(rsp);
                    rspCache = new RspCache<Rsp>(rsp, entry.ttl, entry.softTtl);
                }

                listener.onResponse(rspCache, transporter);
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                // On a file read error, an empty FileResult is written for these params before the
                // error is passed on, and the error names fileTransporter as its source rather
                // than the transporter handed to this callback.
                fileTransporter.write(requestParams, new FileResult(null));
                listener.onError(e, fileTransporter);
            }
        });

    }

    /**
     * Synchronous counterpart of loadCachedResponse that blocks on the file read; a missing file
     * entry or a DataException from decoding or validation gives RspCache.empty() instead of an
     * error.
     */
    public RspCache<Rsp> getCachedResponse(final DataEntity entity) {
        final NetworkParams<Rsp> requestParams = (NetworkParams<Rsp>) entity.getRequestParams();
        Result cachedMemoryResult = memoryTransporter.read(requestParams);
        RspCache<Rsp> rspCache;
        try {
            rspCache = (RspCache<Rsp>) cachedMemoryResult.data;
        } catch (ClassCastException e) {
            rspCache = RspCache.empty();
            // Unlike the async path, the foreign object in memory is overwritten with the empty
            // cache, so the next lookup finds an RspCache there and no cast fails.
            memoryTransporter.write(requestParams, new MemoryResult(rspCache));
        }

        if ((rspCache != null) && (!rspCache.isInvalid())) {
            return rspCache;
        }

        Result cacheEntryResult = fileTransporter.read(requestParams);
        Cache.Entry entry = (Cache.Entry) cacheEntryResult.data;
        if (entry == null) {
            return RspCache.empty();
        }
        try {
            // If decoding succeeds but validateResponse throws a DataException, memory has already
            // been written, yet this call still returns the empty cache.
            Rsp rsp = (Rsp) entity.decodeResponse(new NetworkResult(new NetworkResponse(entry.data)));
            memoryTransporter.write(requestParams, new MemoryResult(new RspCache<Rsp>(rsp, entry.ttl, entry.softTtl)));
            entity.validateResponse(rsp);
            return new RspCache<Rsp>(rsp, entry.ttl, entry.softTtl);
        } catch (DataException e) {
            return RspCache.empty();
        }
    }

    /**
     * listener may be null, as it is when called from refreshFromNetwork, and each branch below
     * checks for that before calling it.
     */
    public void fetchFromNetwork(final DataEntity entity, final DataListener listener) {
        NetworkParams<Rsp> requestParams = (NetworkParams<Rsp>) entity.getRequestParams();

        if (tryLoadTestData(listener, requestParams)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            // The error is posted through HttpFunctionEntry.executor instead of being raised
            // inside this call, so the caller gets it on the executor's thread, as with other
            // asynchronous results.
            HttpFunctionEntry.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new NoAvailableNetworkException(), null);
                    }
                }
            });

            return;
        }

        requestHttp(entity, listener, requestParams);
    }

    /**
     * Background refresh: the null listener means no result or error from this fetch is delivered
     * to anyone.
     */
    public void refreshFromNetwork(final DataEntity entity) {
        fetchFromNetwork(entity, null);
    }

    private boolean tryLoadTestData(final DataListener listener,
                                    final NetworkParams<Rsp> requestParams) {
        // Test data is used only when it is enabled and the named file exists in the test folder;
        // returning false sends the request on to the network check.
        if (requestParams.testDataEnabled()) {
            final CacheAccessor accessor = new CacheAccessor(requestParams.testDataFolderPath());

            if(accessor.exists(requestParams.testDataFileName())) {
                readCacheExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The object is read as the params' response type and handed over as it
                        // is, with no decoding, validation or cache write, and with a null
                        // transporter.
                        Object data = accessor.readObject(requestParams.testDataFileName(), requestParams.getResponseType());
                        if (listener != null) {
                            listener.onResponse(data, null);
                        }
                    }
                });
                return true;
            }
        }

        return false;
    }

    private void requestHttp(final DataEntity entity, final DataListener listener, final NetworkParams<Rsp> params) {
        TransportRequestListener listener0 = new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(final HttpResult response, final Transporter transporter) {
                ItemReporter.report(response);
                if (listener != null) {
                    listener.onProducerEvent(105);
                }
                throw null;
            }

            @Override
            public void onError(final DataException e, final Transporter transporter) {
                // Network errors reach the listener unchanged, with the HTTP transporter as the
                // source; with a null listener they are dropped.
                if (listener != null) {
                    listener.onError(e, transporter);
                }
            }
        };

        throw null;
    }
}
