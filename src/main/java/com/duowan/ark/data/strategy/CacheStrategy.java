/*
 * Two-level cache of parsed responses, with an in-memory store in front of a file store. Reads
 * first look in memory for an unexpired RspCache. On a miss they read the file entry, parse it
 * through the entity, call onCacheLoaded, and promote the result into memory with the entry's soft
 * TTL and TTL. Saves write memory first and then the file, and remove clears both levels. The
 * entity owns all conversion between responses and cache entries through parseResult and toResult.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.exception.CacheNotFoundError;
import com.duowan.ark.data.exception.DataException;
import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.v2.RspCache;

public class CacheStrategy<Rsp> extends Strategy<CacheParams, CacheResult,Rsp> {
    /**
     * Each strategy instance creates its own pair of transporters in the constructor.
     */
    private MemoryTransporter memoryTransporter;
    private FileTransporter fileTransporter;

    public CacheStrategy() {
        memoryTransporter = new MemoryTransporter();
        fileTransporter = new FileTransporter();
    }

    @Override
    public Rsp request(final DataEntity<? extends CacheParams, CacheResult, Rsp> entity) {
        final CacheParams params = entity.getParams();
        MemoryResult memoryResult = memoryTransporter.read(params);
        Object data = memoryResult.data;
        // instanceof also rejects null and values of other types. An expired entry is skipped and
        // the file is read instead.
        if (data instanceof RspCache && !((RspCache) data).isExpired()) {
            return ((RspCache<Rsp>) data).data;
        }
        // Like requestAsync, a memory miss falls back to the file; a missing entry or a read or
        // parse failure yields null.
        try {
            Cache.Entry entry = fileTransporter.read(params).data;
            if (entry == null) {
                return null;
            }
            Rsp response = entity.parseResult(new CacheResult(entry));
            entity.onCacheLoaded(response);
            // Memory takes the file entry's TTLs, so a promoted value expires when the file entry
            // does.
            memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(response, entry.softTtl, entry.ttl)));
            return response;
        } catch (DataException e) {
            return null;
        }
    }

    @Override
    public void requestAsync(final DataEntity<? extends CacheParams, CacheResult, Rsp> entity, final DataListener<Rsp> listener) {
        final CacheParams params = entity.getParams();
        MemoryResult memoryResult = memoryTransporter.read(params);

        RspCache<Rsp> cache;
        try {
            // A null value casts without error and is caught by the null check below. A value of
            // another type becomes RspCache.empty() instead of failing.
            cache = (RspCache)memoryResult.data;
        }catch (ClassCastException cac) {
            cache = RspCache.empty();
        }
        if (cache != null && !cache.isExpired()) {
            // A memory hit answers at once on the calling thread, with the memory transporter as
            // the source.
            listener.onResponse(cache.data, memoryTransporter);
        }
        else {
            fileTransporter.transport(params, new TransportRequestListener<FileResult>() {
                @Override
                public void onResponse(FileResult result, Transporter<?, ?> from) throws DataException {
                    Cache.Entry entry = result.data;
                    if (entry == null) {
                        // A missing file entry is reported as CacheNotFoundError, and nothing is
                        // written to either level.
                        listener.onError(new CacheNotFoundError(), from);
                    } else {
                        // A DataException from parseResult leaves this callback uncaught, so
                        // neither memory nor the listener is updated.
                        Rsp response = entity.parseResult(new CacheResult(entry));
                        entity.onCacheLoaded(response);
                        memoryTransporter.save(params,new MemoryResult(new RspCache<Rsp>(response,entry.softTtl,entry.ttl)));

                        listener.onResponse(response, from);
                    }
                }

                @Override
                public void onError(DataException e, Transporter<?, ?> from) {
                    //缓存失效
                    fileTransporter.save(params,new FileResult(null));
                    // The file entry is overwritten with an empty one before the listener hears of
                    // the error.
                    listener.onError(e, from);
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onProgress(int progress) {
                    listener.onProgress(progress);
                }
            });
        }
    }

    @Override
    public void save(DataEntity<? extends CacheParams, CacheResult, Rsp> entity, Rsp b) {
        CacheParams params = entity.getParams();
        // Memory gets the TTLs from the params. The file entry gets whatever toResult produces.
        memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(b, params.getSoftTtl(),params.getTtl())));
        try {
            // If conversion throws, memory already holds the new value while the file keeps its
            // old entry.
            CacheResult result = entity.toResult(b);
            Cache.Entry entry = result.data;
            fileTransporter.save(params,new FileResult(entry));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveWithListener(DataEntity<? extends CacheParams, CacheResult, Rsp> entity, Rsp b, UpdateListener listener) {
        CacheParams params = entity.getParams();
        // The same listener is handed to both the memory save and the file save.
        memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(b, params.getSoftTtl(),params.getTtl())),listener);
        try {
            CacheResult result = entity.toResult(b);
            Cache.Entry entry = result.data;
            fileTransporter.save(params,new FileResult(entry),listener);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(DataEntity<? extends CacheParams, CacheResult, Rsp> entity) {
        CacheParams params = entity.getParams();
        // Both levels are cleared, so a later read cannot fall back to an older file copy.
        memoryTransporter.remove(params);
        fileTransporter.remove(params);
    }


}
