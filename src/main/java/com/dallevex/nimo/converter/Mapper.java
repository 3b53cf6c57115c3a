/*
 * Single-method contract that converts one T into an R.
 */
package com.dallevex.nimo.converter;

public interface Mapper<T, R> {
    R transform(T data);
}
