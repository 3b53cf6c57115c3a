package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation for session state values, such as stop's iE1, kept in source only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkSessionState {
}
