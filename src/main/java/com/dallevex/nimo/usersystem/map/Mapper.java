/*
 * Single-method contract that converts a value of type T into one of type R.
 */
package com.dallevex.nimo.usersystem.map;

public interface Mapper<T,R> {

   R map(T t);
}
