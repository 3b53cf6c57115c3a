/*
 * Abstract base with no members; it declares no state or behavior.
 */
package com.dallevex.nimo.libpayment.utils;

public abstract class PaymentBaseE {
}
