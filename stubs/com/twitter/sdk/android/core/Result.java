/*
 * Stand-in for com.twitter.sdk.android.core.Result (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

/** The answer of a Twitter request. */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
