/*
 * Stand-in for com.tradplus.ads.open.TradPlusSdk (the TradPlus ads SDK, which Maven Central does not serve).
 * Initialising needs no network, so it succeeds; the ads themselves load nothing.
 */
package com.tradplus.ads.open;

import android.content.Context;

/** Initialises the ads SDK. */
public class TradPlusSdk {

    private static boolean sInit;

    private static TradPlusInitListener sInitListener;

    private TradPlusSdk() {
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        sInitListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        sInit = true;
        if (sInitListener != null) {
            sInitListener.onInitSuccess();
        }
    }

    public static boolean getIsInit() {
        return sInit;
    }

    /** Told when the SDK has been initialised. */
    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
