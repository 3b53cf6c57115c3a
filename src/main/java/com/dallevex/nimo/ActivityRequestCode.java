/*
 * Integer request codes, grouped under Login, for matching results that come back from login
 * screens.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActivityRequestCode {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Login {
        int REQUEST_CODE_LOGIN = 100;
        int REQUEST_CODE_LOGIN_SECONDARY = 0x01;
    }
}
