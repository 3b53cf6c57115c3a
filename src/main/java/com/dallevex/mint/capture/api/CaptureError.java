/*
 * Plain holder for a capture failure: a code from CaptureErrorCode, a message and an optional
 * extra object.
 */
package com.dallevex.mint.capture.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CaptureError
{
    public int errorCode;
    public String errorMessage;
    public Object extra;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptureErrorCode
    {
        int ERROR_UNKNOWN = -1;
        int ERROR_OPEN_FAILED = -2;
    }
}
