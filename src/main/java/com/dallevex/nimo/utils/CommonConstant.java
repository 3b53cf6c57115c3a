/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.nimo.utils;

public interface CommonConstant {
}
