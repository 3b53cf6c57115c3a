/*
 * Empty callback marker interface with no methods of its own.
 */
package com.dallevex.live.webp.utils;

public interface WebpPlayer$OnCallback {
}
