/*
 * Declares the production base URLs of the event, user info, API, TAF, follow, video, payment,
 * subscription and Amazon account services. Each constant holds the production address, and its
 * TestEnvironment annotation carries the address for the test environment.
 */
package com.dallevex.nimo.repository;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

public abstract class LivingHostUrl extends HostUrl {
    /**
     * Most test addresses use plain http while their production values use https. The video and
     * vip entries keep https in both.
     */
    @TestEnvironment("http://event.test.example")
    public static final String EVENT_URL = "https://event.live.example";

    @TestEnvironment("http://userinfo.test.example")
    public static final String USER_INFO_URL = "https://userinfo.live.example";

    @TestEnvironment("http://api.test.example")
    public static final String SERVER_API_DOMAIN = "https://api.live.example";

    @TestEnvironment("http://wup.test.example")
    public static final String SERVER_API_TAF_DOMAIN = "https://wup.live.example";

    @TestEnvironment("http://follow.test.example")
    public static final String SERVER_API_FOLLOW_URL = "https://follow.live.example";

    //使用https
    @TestEnvironment("https://video.test.example")
    public static final String SERVER_VIDEO_DOMAIN = "https://video.live.example";

    @TestEnvironment("http://pay.test.example")
    public static final String PAYMENT_URL = "https://pay.live.example";

    @TestEnvironment("https://vip.test.example")
    public static final String SUBSCRIBE = "https://vip.live.example";

    /**
     * Unlike the other entries, this one holds a full API path rather than a bare host.
     */
    @TestEnvironment("http://user.test.example/oversea/nimo/api/v1/amazon")
    public static final String ACCOUNT_AMAZON_PATH = "https://user.live.example/oversea/nimo/api/v1/amazon";
}
