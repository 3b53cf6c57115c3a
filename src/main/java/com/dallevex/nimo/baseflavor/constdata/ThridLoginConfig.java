/*
 * Holds the callback address used for third-party sign-in, as one ConfigParam built from two URL
 * strings.
 */
package com.dallevex.nimo.baseflavor.constdata;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

public abstract class ThridLoginConfig {
    public static final ConfigParam appleCallbackUrl = new ConfigParam("https://auth.example/web/apple/callback", "https://auth-test.example/web/apple/callback");
}
