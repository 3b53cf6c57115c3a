/*
 * Answers only from cache: a missing or expired entry turns into CacheNotFoundError instead of a
 * network request.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 仅加载cache
 * Cache is empty or expired, then still call onError
 *
 */
public class CacheOnly<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void load(final DataEntity entity, final DataListener listener) {
        loadCachedResponse(entity, new DataListener<RspCache<Rsp>>() {
            @Override
            public void onResponse(RspCache<Rsp> response, Transporter transporter) {
                Rsp data = response.isExpired() ? null : response.data;
                if (data != null) {
                    listener.onResponse(data, transporter);
                    // The network is touched only here, as a listener-less refresh after a cached
                    // value was delivered, so the caller still receives only the cached value.
                    if (response.needsRefresh()) {
                        refreshFromNetwork(entity);
                    }
                } else {
                    // This calls the inner listener's own onError, so the caller receives
                    // CacheNotFoundError with the cache's transporter as its source, the same way
                    // as a real read failure.
                    onError(new CacheNotFoundError(), transporter);
                }
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                listener.onError(e, transporter);
            }

            @Override
            public void onProducerEvent(int i) {
                listener.onProducerEvent(i);
            }
        });
    }
}
