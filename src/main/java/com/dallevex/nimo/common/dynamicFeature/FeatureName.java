package com.dallevex.nimo.common.dynamicFeature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names dynamic features; source retention means it is not visible at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FeatureName {
    String STREAMER_ASSIST = "streamer_assist";
}
