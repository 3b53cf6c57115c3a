/*
 * Stand-in for com.facebook.react.bridge.ReadableMapKeySetIterator (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.bridge;

/** Walks the keys of a map. */
public interface ReadableMapKeySetIterator {

    boolean hasNextKey();

    String nextKey();
}
