/*
 * Annotation type holding two channel id strings as constants; SOURCE retention means its uses are
 * dropped at compile time.
 */
package com.dallevex.nimo.entity.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChannelId {
    String GOOGLE_CHANNEL_ID = "200";
    String HUAWEI_CHANNEL_ID = "300";

}
