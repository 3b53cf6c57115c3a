/*
 * Marker interface with no methods; implementations declare their own filter methods.
 */
package com.dallevex.nimo.converter;

public interface FilterStrategy<T, R> {
}
