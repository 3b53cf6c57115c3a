/*
 * Stand-in for com.bun.miitmdid.supplier.IdSupplier (the MSA device identifier SDK, which Maven Central does not serve).
 */
package com.bun.miitmdid.supplier;

/** The device's advertising ids, if the device offers them. */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
