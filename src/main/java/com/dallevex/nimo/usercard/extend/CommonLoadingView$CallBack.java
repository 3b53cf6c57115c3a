/*
 * Declares an empty interface that adds no methods to implementers.
 */
package com.dallevex.nimo.usercard.extend;

public interface CommonLoadingView$CallBack {
}
