/*
 * Holds one template param per monitor, stamped in the constructor with the local room, udb and
 * user ids, and clones it into a map entry the first time each peer id records a value. Subclasses
 * fill entries through getParamForPeer. flushParams hands each entry to the inherited report and
 * then empties the map. buildDimensions and buildFields cast their argument back to the param type
 * to add the common tags, the subclass tags and the version field.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.BaseShowParam;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseShowMonitor<T extends BaseShowParam<T1>, T1> extends BaseMonitorCollector {
    /**
     * Never reported itself; it only seeds clones, so the identity fields set in the constructor
     * carry into every peer entry.
     */
    private T template;
    private Map<Long, T> paramsByPeer = new HashMap<>();
    private T1 valueHolder;

    public BaseShowMonitor(T template, LocalUserInfoParam userInfoParam) {
        this.template = template;
        this.template.setRoomId(String.valueOf(userInfoParam.getRoomId()));
        this.template.setUdbId(userInfoParam.getUdbId());
        this.template.setUserId(userInfoParam.getUserId());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void buildDimensions(Object param) {
        addCommonTags((T) param);
        addExtraTags((T) param);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void buildFields(Object param) {
        reportVersion((T) param);
    }

    @SuppressWarnings("unchecked")
    public void reportLocked(Object value) {
        // Files the value under the local user's udbId, the same entry that getUserParam returns.
        recordValueFor(template.getUdbId(), (T1) value);
    }

    public void recordValueFor(long udbId, T1 value) {
        T param = getParamForPeer(udbId);
        param.setValue(value);
    }

    @Override
    protected void startCollecting() {
        if (!enabled)
            return;
    }

    @Override
    protected void stopCollecting() {
    }

    protected abstract void addExtraTags(T data);


    protected void reportVersion(T param) {
        // The conditional mixes a long with 0.0, so both sides widen to double; a null param or a
        // null version yields 0.0.
        reportMetric(getEventName(), param != null && param.getVersion() != null ? Long.valueOf(param.getVersion()).longValue() : 0.0, EUnit.F);
    }

    protected abstract String getEventName();

    public T getUserParam() {
        return getParamForPeer(template.getUdbId());
    }

    public abstract boolean getParamClass();

    @SuppressWarnings("unchecked")
    public T getParamForPeer(long udbId) {
        // If clone throws CloneNotSupportedException, null is returned and nothing is stored, so
        // the next call for that id tries again.
        T param = paramsByPeer.get(udbId);
        if (param == null) {
            try {
                param = (T) template.clone();
                paramsByPeer.put(udbId, param);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    protected void addCommonTags(T param) {
        if (param == null)
            return;
        addDimension("room_id", String.valueOf(param.getRoomId()));
        addDimension("app_id", String.valueOf(param.getAppId()));
        addDimension("biz_type", String.valueOf(param.getBizType()));
        addDimension("supplier", String.valueOf(param.getSupplier()));
        addDimension("user_id", String.valueOf(param.getUserId()));
    }

    public synchronized void flushParams() {
        try {
            for (T param : paramsByPeer.values()) {
                report(param);
            }
            // Reached only if every report call returns normally; an exception skips the clear,
            // and the same entries are reported again at the next flush.
            paramsByPeer.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
