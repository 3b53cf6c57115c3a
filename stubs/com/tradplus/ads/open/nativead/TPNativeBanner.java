/*
 * Stand-in for com.tradplus.ads.open.nativead.TPNativeBanner (the TradPlus ads SDK, which Maven Central does not serve).
 * No ad network answers here: every load fails with no fill, and no ad is ever ready.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;

/** A view that shows a native banner ad of one ad unit. */
public class TPNativeBanner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BannerAdListener adListener;

    private LoadAdEveryLayerListener allAdLoadListener;

    private TPNativeAdRender nativeAdRender;

    private boolean autoShow = true;

    private boolean autoDestroy = true;

    public TPNativeBanner(Context context) {
        super(context);
    }

    public BannerAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        allAdLoadListener = listener;
    }

    public TPNativeAdRender getNativeAdRender() {
        return nativeAdRender;
    }

    public void setNativeAdRender(TPNativeAdRender render) {
        nativeAdRender = render;
    }

    /** Starts loading; the listeners are then told that no ad came. */
    public void loadAd(String adUnitId) {
        handler.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdAllLoaded(false);
            }
            if (adListener != null) {
                adListener.onAdLoadFailed(TPAdError.noFill());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    /** A loaded ad then waits for showAd instead of showing itself. */
    public void closeAutoShow() {
        autoShow = false;
    }

    public boolean isAutoDestroy() {
        return autoDestroy;
    }

    /** With auto destroy off, the caller destroys the banner. */
    public void setAutoDestroy(boolean autoDestroy) {
        this.autoDestroy = autoDestroy;
    }
}
