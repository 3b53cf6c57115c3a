/*
 * Source-only annotation holding the string ids of the Google and Huawei payment channels.
 */
package com.dallevex.nimo.libpayment.purchase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChannelId {

    String GOOGLE_CHANNEL_ID = "200";
    String HUAWEI_CHANNEL_ID = "300";
}
