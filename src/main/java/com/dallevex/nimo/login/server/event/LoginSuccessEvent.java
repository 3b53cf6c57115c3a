package com.dallevex.nimo.login.server.event;

/**
 * 登录成功事件
 *
 */

public class LoginSuccessEvent {
}
