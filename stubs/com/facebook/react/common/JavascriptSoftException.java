/*
 * Stand-in for com.facebook.react.common.JavascriptSoftException (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.common;

/** A JavaScript error that does not end the instance. */
public class JavascriptSoftException extends RuntimeException {

    public JavascriptSoftException(String jsStackTrace) {
        super(jsStackTrace);
    }
}
