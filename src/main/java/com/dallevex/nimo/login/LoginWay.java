package com.dallevex.nimo.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginWay {
}
