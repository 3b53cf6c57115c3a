/*
 * Stand-in for com.tradplus.ads.base.bean.TPBaseAd (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.base.bean;

/** A loaded ad of an ad network. */
public abstract class TPBaseAd {
}
