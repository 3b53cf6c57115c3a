/*
 * Stand-in for com.huawei.hms.support.api.iap.IsBillingSupportedResult (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap;

/** The result of a call; this stand-in never makes one. */
public class IsBillingSupportedResult {
}
