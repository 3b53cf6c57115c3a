/*
 * Stand-in for com.facebook.react.interceptor.ReactMediaInterceptor (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

/** Decides whether a request of an instance is stopped. */
public interface ReactMediaInterceptor {

    boolean isIntercept(ReactInstanceManager manager, String host);
}
