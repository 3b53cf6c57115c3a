/*
 * Stand-in for com.facebook.react.devsupport.interfaces.StackFrame (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport.interfaces;

/** One frame of a JavaScript or Java stack. */
public interface StackFrame {

    String getFile();

    String getMethod();

    int getLine();

    int getColumn();
}
