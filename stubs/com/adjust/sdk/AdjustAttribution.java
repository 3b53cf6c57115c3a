/*
 * Stand-in for com.adjust.sdk.AdjustAttribution (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

/** Where an install came from. */
public class AdjustAttribution {

    public String trackerToken;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;

    @Override
    public String toString() {
        return "tt:" + trackerToken + " tn:" + network + " cp:" + campaign + " adg:" + adgroup
                + " cr:" + creative + " cl:" + clickLabel;
    }
}
