/*
 * Stand-in for com.facebook.react.common.JavascriptException (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.common;

/** An error thrown by JavaScript. */
public class JavascriptException extends RuntimeException {

    public JavascriptException(String jsStackTrace) {
        super(jsStackTrace);
    }
}
