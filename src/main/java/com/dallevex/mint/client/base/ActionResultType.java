package com.dallevex.mint.client.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define action result
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionResultType {

    /**
     * this action is failure
     */
    int FAILURE = -1;

    /**
     * this action is successful
     */
    int SUCCESS = 0;

    /**
     * this action is canceled
     */
    int CANCELLED = -2;
}
