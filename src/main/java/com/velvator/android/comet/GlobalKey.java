/*
 * Minimal key contract holding only a string key, with equals and hashCode redeclared from Object.
 */
package com.velvator.android.comet;

public interface GlobalKey<T> {

    String getKey();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
