package com.dallevex.nimo.login.api.ui;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

/**
 * The hosts of the sign-in services, each with its test host; registered with the network SDK so
 * that test builds send the login requests to the test hosts.
 */
public abstract class LoginHostConstant extends HostUrl {

    @TestEnvironment("https://user-test.account.example")
    public static final String ACCOUNT_URL = "https://user.account.example";

    @TestEnvironment("https://reg-test.auth.example")
    public static final String REG_URL = "https://reg.auth.example";

    @TestEnvironment("https://login-test.auth.example")
    public static final String LOGIN_URL = "https://login.auth.example";

    @TestEnvironment("https://thirdlogin-test.auth.example")
    public static final String THIRD_LOGIN_URL = "https://thirdlogin.auth.example";
}
