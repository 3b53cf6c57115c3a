/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package com.duowan.live.one.util;

public interface AsyncHttpClient$AsyncHttpResponseHandler {
}
