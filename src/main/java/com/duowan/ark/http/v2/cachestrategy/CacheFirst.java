/*
 * Serves a load from cache when a non-expired response exists and otherwise from the network; an
 * entry that still needs refreshing is returned at once and then refreshed in the background.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 优先返回cache，如果没有再失败再返回网络数据
 *
 */
public class CacheFirst<Rsp> extends BaseNetworkStrategy<Rsp> {
    @Override
    public void load(final DataEntity entity, final DataListener listener) {

        loadCachedResponse(entity, new DataListener<RspCache<Rsp>>() {
            @Override
            public void onResponse(RspCache<Rsp> response, Transporter transporter) {
                // Expired data counts as absent. A non-expired entry that needsRefresh is
                // delivered and also starts refreshFromNetwork, whose outcome never reaches this
                // listener.
                Rsp data = response.isExpired() ? null : response.data;
                if (data != null) {
                    listener.onResponse(data, transporter);
                    if (response.needsRefresh()) {
                        refreshFromNetwork(entity);
                    }
                } else {
                    fetchFromNetwork(entity, listener);
                }
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                // Cache read errors are not shown to the caller; the network path answers instead.
                fetchFromNetwork(entity, listener);
            }

            @Override
            public void onProducerEvent(int i) {
                listener.onProducerEvent(i);
            }
        });
    }
}
