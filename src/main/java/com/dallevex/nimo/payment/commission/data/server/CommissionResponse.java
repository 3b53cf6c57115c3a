/*
 * Holds response constants in nested source-retention annotations, so they exist only for
 * compile-time checks and inlined values; ResponseCode has one value and ResponseStatus three
 * strings.
 */
package com.dallevex.nimo.payment.commission.data.server;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommissionResponse {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseCode {
        int OK = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseStatus {
        String SUCCESS = "SUCCESS";
        String DISABLE = "DISABLE";
        String NO_ACCOUNT ="NOREALNAME";
    }

}
