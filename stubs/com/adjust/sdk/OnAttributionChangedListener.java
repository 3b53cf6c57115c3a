/*
 * Stand-in for com.adjust.sdk.OnAttributionChangedListener (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

/** Told when the attribution changes. */
public interface OnAttributionChangedListener {

    void onAttributionChanged(AdjustAttribution attribution);
}
