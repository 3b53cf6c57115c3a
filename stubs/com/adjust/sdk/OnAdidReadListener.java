/*
 * Stand-in for com.adjust.sdk.OnAdidReadListener (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

/** Told the Adjust device id once it is known (null when there is none). */
public interface OnAdidReadListener {

    void onAdidRead(String adid);
}
