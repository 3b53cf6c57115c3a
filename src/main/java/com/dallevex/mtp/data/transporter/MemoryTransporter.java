/*
 * Keeps results in one process-wide LRU cache keyed by cache key, shared by every instance of this
 * class.
 */
package com.dallevex.mtp.data.transporter;

import android.util.LruCache;

import com.dallevex.mtp.data.transporter.param.MemoryParams;
import com.dallevex.mtp.data.transporter.param.MemoryResult;
import com.dallevex.mtp.http.RspCache;

/**
 * 内存数据转发器
 */
public class MemoryTransporter extends Transporter<MemoryParams, MemoryResult> {

    /**
     * 进程内存缓存列表
     * <p>
     * 在当前进程的内存中用于缓存数据模型的结果，保留最新的20个结果
     */
    private static LruCache memoryCache = new LruCache(20);

    public MemoryResult getFromMemory(MemoryParams params)  {
        // A miss wraps null; every hit is cast to RspCache, so putToMemory must store only
        // RspCache values.
        return new MemoryResult((RspCache) memoryCache.get(params.getCacheKey()));
    }

    public void putToMemory(MemoryParams params, MemoryResult result)
    {
        memoryCache.put(params.getCacheKey(), result.value);
    }
}
