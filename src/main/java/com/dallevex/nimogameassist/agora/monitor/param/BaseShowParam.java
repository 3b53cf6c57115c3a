package com.dallevex.nimogameassist.agora.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

/**
 * A show monitor's param holding one value of type T for the local user or a peer. BaseShowMonitor
 * clones its template per peer, so the identity fields are copied into every clone.
 */
public class BaseShowParam<T> extends Param implements Cloneable {
    private long udbId;
    private long userId;
    private int appId;
    private int bizType;
    private int supplier;
    private T value;

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAppId() {
        return appId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getSupplier() {
        return supplier;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
