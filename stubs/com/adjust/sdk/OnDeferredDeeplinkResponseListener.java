/*
 * Stand-in for com.adjust.sdk.OnDeferredDeeplinkResponseListener (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

import android.net.Uri;

/** Told about a deferred deep link; answers whether the SDK should open it. */
public interface OnDeferredDeeplinkResponseListener {

    boolean launchReceivedDeeplink(Uri deeplink);
}
