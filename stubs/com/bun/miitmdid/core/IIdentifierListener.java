/*
 * Stand-in for com.bun.miitmdid.core.IIdentifierListener (the MSA device identifier SDK, which Maven Central does not serve).
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

/** Gets the device's ids once they are known. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
