/*
 * Groups int constants for flow status values; no constant uses 2.
 */
package com.dallevex.nimo.payment.commission.data.server;

public @interface CommissionFlowStatus {

    int REVIEW_START = 0;
    int UNDER_REVIEW = 1;
    int REVIEW_FAILED = 3;
    int ALREADY_REVIEWED = 4;

}
