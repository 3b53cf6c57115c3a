/*
 * Holds either the NSResponse of a successful call or the Throwable of a failed one. The factories
 * reject null and set the other field to null, so exactly one field is non-null.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

/**
 * 封装一个NSResponse或一个错误
 */
public class Result<T> {

    private final NSResponse response;
    private final Throwable error;

    private Result(NSResponse response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static Result ofError(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result(null, error);
    }

    public static Result ofResponse(NSResponse response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result(response, null);
    }
}
