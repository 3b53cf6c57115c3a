/*
 * Declares a memberless annotation that keeps default class retention.
 */
package com.dallevex.nimo.repository.payments;

public @interface CommissionFlowStatus {
}
