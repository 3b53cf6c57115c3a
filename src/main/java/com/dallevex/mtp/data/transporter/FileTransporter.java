/*
 * Reads and writes cache entries on disk through HttpFunctionEntry, keyed by the params' cache
 * directory and cache key. Reads can run on HttpFunctionEntry.executor and deliver their result to
 * a listener. Before an entry is written, its refresh and expiry times are stamped.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.FileParams;
import com.dallevex.mtp.data.transporter.param.FileResult;
import com.dallevex.mtp.http.Cache;
import com.dallevex.mtp.http.HttpFunctionEntry;

/**
 * 本地数据转发器
 */
public class FileTransporter extends Transporter<FileParams, FileResult> {

    /**
     * Fills softTtl and ttl as absolute epoch-millisecond deadlines, now plus the configured
     * duration, but only where the field still holds zero, so times already set are kept; for
     * example, now 1000 and a refresh of 500 give softTtl 1500.
     */
    private Cache.Entry applyCacheTiming(FileParams params, FileResult result) {
        Cache.Entry entry = (Cache.Entry) result.value;
        if (entry == null) {
            return null;
        }

        long now = System.currentTimeMillis();
        if (entry.softTtl == 0)   // 还未设置缓存刷新时间
        {
            long softExpire = now + params.getCacheRefreshTimeMillis();
            if (softExpire < 0) {   // 为负数说明相加后超出了long的最大值
                softExpire = Long.MAX_VALUE;    // 将刷新时间设置为永不过期
            }
            entry.softTtl = softExpire;
        }

        if (entry.ttl == 0)   // 还未设置缓存硬过期时间
        {
            // A sum that wraps to a negative value is clamped to Long.MAX_VALUE, the same way as
            // the refresh time above.
            long expire = now + params.getCacheExpireTimeMillis();
            if (expire < 0) {
                expire = Long.MAX_VALUE;
            }
            entry.ttl = expire;
        }
        return entry;
    }

    public FileResult readFromFile(FileParams params) {
        FileResult fileResult = new FileResult(HttpFunctionEntry.readCache(
                params.getCacheDir(),
                params.getCacheKey()));
        return fileResult;
    }

    public void fetchAsync(final FileParams params, final TransportRequestListener listener) {
        // The read and the callback both run on the executor thread, and a DataException raised by
        // either is passed to onError instead of propagating.
        HttpFunctionEntry.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileResult fileResult = readFromFile(params);
                    listener.onResponse(fileResult, FileTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, FileTransporter.this);
                }
            }
        });
    }

    public void writeToFile(final FileParams params, FileResult result) {
        Cache.Entry entry = applyCacheTiming(params, result);
        HttpFunctionEntry.writeCache(
                params.getCacheDir(),
                params.getCacheKey(),
                entry
        );
    }
}
