package com.dallevex.nimo.homepage.data.mapper;

/**
 * Proto message to bean mapper
 *
 * @param <T> proto message type
 * @param <R> Bean type
 */
public interface Mapper<T, R> {
    /**
     * map
     * @param t T type
     * @return R type
     */
    R map(T t);
}
