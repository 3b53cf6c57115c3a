/*
 * Declares the payment host as a constant of a HostUrl subclass, with @TestEnvironment carrying a
 * staging address beside the live one.
 */
package com.dallevex.nimo.gift.constant;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

public abstract class GiftHostUrl extends HostUrl {

    @TestEnvironment("http://pay.staging.example")
    public final static String payPaymentUrl = "https://pay.liveapp.example";

}
