/*
 * Callback with a single method that takes one value of type T.
 */
package com.dallevex.nimo.share.utils;

public interface ShareConsumer<T> {
    public void accept(T value);
}
