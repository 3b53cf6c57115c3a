/*
 * Delivers cached data first when it is not expired, then always starts a network fetch with the
 * same listener, so a single load can produce a cached answer followed by network callbacks.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 优先加载cache，脏数据则仍从 cache加载。
 *
 */
public class CacheThenNet<Rsp> extends BaseNetworkStrategy<Rsp> {
    @Override
    public void load(final DataEntity entity, final DataListener listener) {
        loadCachedResponse(entity, new DataListener<RspCache<Rsp>>() {
            @Override
            public void onResponse(RspCache<Rsp> response, Transporter transporter) {
                Rsp data = response.isExpired() ? null : response.data;
                if (data != null) {
                    listener.onResponse(data, transporter);
                }
                // This runs whether or not cached data was delivered, even for an empty or expired
                // entry, so needsRefresh is not checked here.
                fetchFromNetwork(entity, listener);
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                // A failed cache read is hidden; only the network's outcome reaches the listener.
                fetchFromNetwork(entity, listener);
            }

            @Override
            public void onProducerEvent(int i) {
                listener.onProducerEvent(i);
            }
        });
    }
}
