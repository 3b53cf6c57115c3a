/*
 * A member-less marker annotation kept at runtime, so reflection can detect it.
 */
package com.duowan.live.common.easyxml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EasyRoot {
}
