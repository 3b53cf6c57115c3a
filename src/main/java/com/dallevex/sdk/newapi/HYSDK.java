package com.dallevex.sdk.newapi;

import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.newapi.internal.UserLoginSessionImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the entry of the native live media SDK's newer API (the media engine is not part
 * of this build): it keeps the plugin filters, the cache path and the default login session.
 */
public class HYSDK {

    private static final HYSDK INSTANCE = new HYSDK();

    private final List<HYPluginFilter> filters = new ArrayList<>();
    private final IUserLoginSession defaultLoginSession = new UserLoginSessionImpl(0);
    private String realtimeCachePath;

    public static HYSDK getInstance() {
        return INSTANCE;
    }

    /** Adds a filter for rendered frames; false when it was added before. */
    public synchronized boolean addFilter(HYPluginFilter filter) {
        if (filter == null || filters.contains(filter)) {
            return false;
        }
        return filters.add(filter);
    }

    public void setRealtimeCachePath(String path) {
        realtimeCachePath = path;
    }

    public IUserLoginSession getDefaultLoginSession() {
        return defaultLoginSession;
    }
}
