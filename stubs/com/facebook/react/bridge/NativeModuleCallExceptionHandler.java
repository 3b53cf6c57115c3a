/*
 * Stand-in for com.facebook.react.bridge.NativeModuleCallExceptionHandler (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.bridge;

/** Told about an exception of a native module call. */
public interface NativeModuleCallExceptionHandler {

    void handleException(Exception e);
}
