/*
 * Stand-in for com.tradplus.ads.mgr.nativead.TPCustomNativeAd (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.mgr.nativead;

import android.view.ViewGroup;

import com.tradplus.ads.open.nativead.TPNativeAdRender;

/** A loaded native ad; no ad ever loads here, so none is made. */
public class TPCustomNativeAd {

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
    }
}
