/*
 * Tries the network first and falls back to a non-expired cached response only when the network
 * reports an error.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 优先从网络加载，加载失败则继续从Cache加载
 *
 */
public class NetFirst<Rsp> extends BaseNetworkStrategy<Rsp> {
    @Override
    public void load(final DataEntity entity, final DataListener listener) {
        fetchFromNetwork(entity, new DataListener<Rsp>() {
            @Override
            public void onResponse(Rsp response, Transporter transporter) {
                // A network success is forwarded unchanged, and the cache is not read.
                listener.onResponse(response, transporter);
            }

            @Override
            public void onError(final DataException e, final Transporter transporter) {
                // The cache lookup starts only after the network error, so a fallback answer
                // arrives after both attempts.
                loadCachedResponse(entity, new DataListener<RspCache<Rsp>>() {
                    @Override
                    public void onResponse(RspCache<Rsp> response, Transporter cacheTransporter) {
                        Rsp data = response.isExpired() ? null : response.data;
                        if (data != null) {
                            listener.onResponse(data, cacheTransporter);
                            // A fallback entry that needsRefresh starts another listener-less
                            // network refresh, even though the network has just failed.
                            if (response.needsRefresh()) {
                                refreshFromNetwork(entity);
                            }
                        } else {
                            // With no usable cache data, the caller gets the original network
                            // error e and its transporter; the onError below does the same and
                            // drops the cache failure, so the caller never sees a cache error.
                            listener.onError(e, transporter);
                        }
                    }

                    @Override
                    public void onError(DataException failure, Transporter failedTransporter) {
                        listener.onError(e, transporter);
                    }

                    @Override
                    public void onProducerEvent(int i) {
                        listener.onProducerEvent(i);
                    }
                });
            }

            @Override
            public void onProducerEvent(int i) {
                listener.onProducerEvent(i);
            }
        });
    }
}
