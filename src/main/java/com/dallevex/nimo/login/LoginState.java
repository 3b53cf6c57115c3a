/*
 * Source-retained marker annotation without members; it is gone at runtime.
 */
package com.dallevex.nimo.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginState {
}
