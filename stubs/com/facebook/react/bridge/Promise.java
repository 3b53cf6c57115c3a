/*
 * Stand-in for com.facebook.react.bridge.Promise (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.bridge;

/** The answer to a JavaScript call. */
public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, WritableMap userInfo);

    void reject(String code, String message, Throwable throwable);

    void reject(Throwable throwable);
}
