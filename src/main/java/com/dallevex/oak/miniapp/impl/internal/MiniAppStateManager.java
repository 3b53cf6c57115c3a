/*
 * Holds per-mini-app runtime state in a singleton. One part is the version-type sets that
 * MiniAppPushManager records from close pushes, keyed by extUuid. The other is a bindable map of
 * enabled flags per MiniAppInfo, which views observe through BindUtil. clearAll empties both.
 */
package com.dallevex.oak.miniapp.impl.internal;

import com.dallevex.mtp.utils.bind.DependencyProperty;
import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.binding.BindUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MiniAppStateManager {

    private final HashMap<String, Set<Integer>> versionTypes = new HashMap<>();
    private final DependencyProperty<Map<MiniAppInfo, Boolean>> stateProperty = new DependencyProperty<>();

    private MiniAppStateManager() {

    }

    private static class Holder {
        private static final MiniAppStateManager INSTANCE = new MiniAppStateManager();
    }

    public static MiniAppStateManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns false when the uuid was never set or maps to null; otherwise it tests set
     * membership.
     */
    public boolean hasVersionType(String extUuid, int versionType) {
        if (!versionTypes.containsKey(extUuid)) {
            return false;
        }
        Set<Integer> vtSet = versionTypes.get(extUuid);
        if (vtSet == null) {
            return false;
        }
        return vtSet.contains(versionType);
    }

    /**
     * Replaces any earlier set for the uuid with the set reference the caller passed.
     */
    public void setVersionTypes(String extUuid, Set<Integer> newTypes) {
        versionTypes.put(extUuid, newTypes);
    }

    public <V> void bind(V view, ViewBinder<V, Map<MiniAppInfo, Boolean>> binder) {
        BindUtil.bindView(view, stateProperty, binder);
    }

    /**
     * Detaches the view from the state property through BindUtil.unbindView.
     */
    public <V> void bind(V view) {
        BindUtil.unbindView(view, stateProperty);
    }

    public void setState(MiniAppInfo appInfo, boolean enable) {
        Map<MiniAppInfo, Boolean> map = stateProperty.get();
        if (map == null) {
            map = new HashMap<>(5);
        }
        // Copies the current map before changing it, so each update sets a new map instance and a
        // map returned earlier by stateProperty.get stays unchanged.
        Map<MiniAppInfo, Boolean> newMap = new HashMap<>(map);
        newMap.put(appInfo, enable);
        stateProperty.set(newMap);
    }

    public boolean isEnabled(MiniAppInfo appInfo) {
        Map<MiniAppInfo, Boolean> map = stateProperty.get();
        // An unset property, an unknown app and a null entry all read as false.
        Boolean value = false;
        if (map != null && map.containsKey(appInfo)) {
            value = map.get(appInfo);
            if (value == null) {
                return false;
            }
        }
        return value;
    }

    public void clearAll() {
        versionTypes.clear();
        stateProperty.reset();
    }
}
