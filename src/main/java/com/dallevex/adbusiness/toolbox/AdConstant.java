/*
 * Exposes HyAdManagerInner's test-mode flag, read once at interface initialization.
 */
package com.dallevex.adbusiness.toolbox;

public interface AdConstant {

    boolean enabled = HyAdManagerInner.isTestMode();
}
