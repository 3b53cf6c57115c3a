/*
 * Marker annotation kept only in source and dropped at compile time.
 */
package com.dallevex.link.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkUserRole {
}
