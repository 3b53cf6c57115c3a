package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation for action code values, retained only in source.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkActionCode {
}
