/*
 * Loads only through fetchFromNetwork with the caller's own listener, so test data and no-network
 * errors reach the caller directly.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;

/**
 * 仅从网络加载
 *
 */
public class NetOnly<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void load(final DataEntity entity, final DataListener listener) {
        fetchFromNetwork(entity, listener);
    }
}
