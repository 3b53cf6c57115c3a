/*
 * Stand-in for com.tradplus.ads.base.bean.TPAdInfo (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.base.bean;

import java.util.Map;

/** Where a loaded ad came from. */
public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceName;
    public String adSourceId;
    public String requestId;
    public String sceneId;
    public long loadTime;
    public Map<String, Object> customShowData;
}
