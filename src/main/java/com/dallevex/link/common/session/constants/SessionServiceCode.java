package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation, discarded after compilation, for service code values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SessionServiceCode {
}
