/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.nimo.homepage.util

public interface ParamsConstants {
}
