/*
 * Carries no fields, so an instance signals only through its type.
 */
package com.dallevex.nimo.homepage.data.event;

/**
 * 登陆成功回调
 */
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
