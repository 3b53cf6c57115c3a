/*
 * Base class for React Native bridge modules that serve a mini app. It looks up the page params
 * stored for this module's ReactInstanceManager, takes the MiniAppInfo inside them, and reads
 * endpoint and main fields from it. Each accessor falls back to null, 0, -1 or an empty map when
 * any link in that chain is missing. tryCall checks an API against the endpoint's per-API
 * authority list. It rejects the promise with 9015 when the API is disabled or past its rate
 * limit, and counts calls per API name in mFrequencyState. A caller that gets false must stop,
 * because the promise is already settled.
 */
package com.dallevex.oak.miniapp.core;

import android.os.Bundle;
import android.os.SystemClock;

import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMiniAppJavaModule extends ReactInstanceManagerBaseJavaModule {
    /**
     * Maps an API name to the start of its current window and the calls counted in it. It is only
     * read or changed inside the synchronized isInPeriod, and it lasts as long as this module
     * instance.
     */
    private final Map<String, State> mFrequencyState = new HashMap<>();

    public BaseMiniAppJavaModule(ReactApplicationContext reactContext, final ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    protected MiniAppInfo getMiniAppInfo() {
        Map<String, Object> pageParams = ReactMapManager.getInstance().getParams(getReactInstanceManager());
        // These are unchecked casts: a value of another type stored under these keys throws
        // ClassCastException here rather than returning null.
        Map<String, Object> extAppInfo = pageParams == null ? null : (Map<String, Object>) pageParams.get(HyExtConstant.EXT_APP_INFO);
        return extAppInfo != null ? (MiniAppInfo) extAppInfo.get(HyExtConstant.EXT_MINI_APP_INFO) : null;
    }

    protected ExtMain getExtMain() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.main : null;
    }

    protected String getExtType() {
        ExtComEndpoint endpoint = getExtComEndpoint();
        return endpoint != null ? endpoint.extType : null;
    }

    protected int getExtFrameType() {
        ExtComEndpoint endpoint = getExtComEndpoint();
        // Returns 0 when there is no endpoint or authority, a value none of the FRAME_TYPE
        // constants (1 to 7) use.
        if (endpoint == null || endpoint.typeAuthority == null) {
            return 0;
        }
        return endpoint.typeAuthority.frameType;
    }

    protected WritableMap getExtInitialParam() {
        final Map<String, Object> pageParams = ReactMapManager.getInstance().getParams(getReactInstanceManager());
        final Map<String, Object> extAppInfo = pageParams == null ? null : (Map<String, Object>) pageParams.get(HyExtConstant.EXT_APP_INFO);
        // The params are copied into a fresh Bundle, so the result is never null: with no
        // extAppInfo or no initial param it is an empty map.
        Bundle bundle = new Bundle();
        if (extAppInfo != null) {
            Bundle extInitialParam = (Bundle)extAppInfo.get(HyExtConstant.EXT_INITIAL_PARAM);
            if (extInitialParam != null) {
                bundle.putAll(extInitialParam);
            }
        }
        return Arguments.fromBundle(bundle);
    }

    /**
     * Returns the first entry whose apiName equals the argument, or null when the API is not
     * listed or there is no endpoint, so unlisted APIs count as unrestricted in tryCall.
     */
    private ExtAPIAuthority getExtAPIAuthority(String apiName) {
        ExtComEndpoint endpoint = getExtComEndpoint();
        if (endpoint != null && endpoint.typeAuthority != null && endpoint.typeAuthority.apiAuthority != null && !endpoint.typeAuthority.apiAuthority.isEmpty()) {
            for (ExtAPIAuthority authority : endpoint.typeAuthority.apiAuthority) {
                if (authority.apiName != null && authority.apiName.equals(apiName)) {
                    return authority;
                }
            }
        }
        return null;
    }

    protected ExtComEndpoint getExtComEndpoint() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.endpoint : null;
    }

    protected int getExtVersionType() {
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            // Returns -1 without an ExtMain; VersionType.fromInt turns that into "unknown".
            return -1;
        }
        return extMain.extVersionType;
    }

    protected String getExtOpenUrl() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return null;
        }
        return miniAppInfo.getUrl();
    }

    /**
     * Uses a fixed window per API, and rejected calls still raise the count. With
     * frequencySecond=10 and maxRequest=3, calls at 0s, 2s and 4s count 1 to 3 and pass, a call at
     * 6s counts 4 and fails, and a call at 11s finds 11000 > 10000 and restarts the window at
     * count 1. The first call of a window returns true whatever maxRequest is.
     */
    private synchronized boolean isInPeriod(String apiName, int frequencySecond, int maxRequest) {
        State state = mFrequencyState.get(apiName);
        if (state == null) {
            state = new State(SystemClock.elapsedRealtime(), 1);
            mFrequencyState.put(apiName, state);
            return true;
        }
        if (SystemClock.elapsedRealtime() - state.startTime > frequencySecond * 1000) {
            state.startTime = SystemClock.elapsedRealtime();
            state.requestCount = 1;
            return true;
        } else {
            state.requestCount += 1;
            return state.requestCount <= maxRequest;
        }
    }

    /**
     * Returns true without touching the promise when the call may go ahead. usable 2 always
     * rejects, usable 1 applies the rate limit, and any other value or an unlisted API passes.
     */
    protected boolean tryCall(String apiName, Promise promise) {
        ExtAPIAuthority authority = getExtAPIAuthority(apiName);
        if (authority != null) {
            if (authority.usable == 2) {
                ReactPromiseUtils.rejectWithCode(promise, HyExtErrorCode.ERROR_CODE_9015,
                        String.format("%s usable=2", apiName));
                return false;
            } else if (authority.usable == 1) {
                // A negative maxRequest turns off rate limiting, and no window is recorded for the
                // API.
                if (authority.maxRequest < 0) {
                    return true;
                }
                if (!isInPeriod(apiName, authority.frequencySecond, authority.maxRequest)) {
                    ReactPromiseUtils.rejectWithCode(promise, HyExtErrorCode.ERROR_CODE_9015,
                            String.format("%s is on code time", apiName));
                    return false;
                }
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Only an authority with usable 1 and a size other than -1 sets a limit; every other case,
     * including an unlisted API, gives Integer.MAX_VALUE.
     */
    protected int getMaxPackageSize(String apiName) {
        ExtAPIAuthority authority = getExtAPIAuthority(apiName);
        if (authority != null && authority.usable == 1) {
            if (authority.maxPackageSize == -1) {
                return Integer.MAX_VALUE;
            } else {
                return authority.maxPackageSize;
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Mutable window record, changed in place only while isInPeriod holds the module's lock.
     */
    private static class State {
        long startTime;
        int requestCount;

        State(long startTime, int requestCount) {
            this.startTime = startTime;
            this.requestCount = requestCount;
        }
    }
}
