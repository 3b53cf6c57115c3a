/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.dallevex.nimo.libpayment.purchase;

public abstract class PurchaseBase {

}
