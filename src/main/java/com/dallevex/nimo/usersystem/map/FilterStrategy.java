/*
 * Single-method contract that checks an input and returns a result, with null meaning rejection in
 * its one shown use.
 */
package com.dallevex.nimo.usersystem.map;

/**
 * 过滤策略
 */

public interface FilterStrategy<T,R> {

    R filter(T t);
}
