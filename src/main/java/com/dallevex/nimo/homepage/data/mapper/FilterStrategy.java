package com.dallevex.nimo.homepage.data.mapper;

/**
 * Selects or narrows input; the strategies here return null when nothing qualifies.
 */
public interface FilterStrategy<T,R> {
    /**
     * 过滤
     * @param t T
     * @return R
     */
    R filter(T t);
}
