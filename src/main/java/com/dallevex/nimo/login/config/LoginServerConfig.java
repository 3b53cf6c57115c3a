/*
 * Holds the appeal endpoint as a ServerUrl built from a test URL and a production URL.
 */
package com.dallevex.nimo.login.config;

import huya.com.network.host.ServerUrl;

public abstract class LoginServerConfig {

    public static final ServerUrl appealServer = new ServerUrl(
            "https://m-test.service.example/appeal",
            "https://m.service.example/appeal");
}
