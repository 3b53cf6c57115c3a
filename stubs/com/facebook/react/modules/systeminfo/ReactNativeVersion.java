/*
 * Stand-in for com.facebook.react.modules.systeminfo.ReactNativeVersion (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.modules.systeminfo;

import java.util.HashMap;
import java.util.Map;

/** The version of the engine; none runs here, so it is 0.0.0. */
public class ReactNativeVersion {

    public static final Map<String, Object> VERSION = new HashMap<>();

    static {
        VERSION.put("major", 0);
        VERSION.put("minor", 0);
        VERSION.put("patch", 0);
        VERSION.put("prerelease", null);
    }
}
