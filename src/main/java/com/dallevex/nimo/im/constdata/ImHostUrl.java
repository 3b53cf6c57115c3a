/*
 * Gathers the production base addresses of the user, offline-push, follow, rank and API services
 * as static final string constants. Each constant is paired with a TestEnvironment annotation that
 * carries an alternate test address, so the field itself holds the production value and the
 * annotation carries the test value for any code that reads it.
 */
package com.dallevex.nimo.im.constdata;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

public abstract class ImHostUrl extends HostUrl {
    @TestEnvironment("http://user.test.example")
    public final static String serverUserUrl = "https://user.service.example";

    /** 离线push url */
    @TestEnvironment("https://offlinepush.test.example")
    public final static String offLinePushUrl = "https://offlinepush.service.example";


    /**
     * 关注url
     */
    @TestEnvironment("http://follow.test.example")
    public final static String serverFollowUrl = "https://follow.service.example";

    /**
     * 排行榜url
     */
    @TestEnvironment("http://sail-rank.test.example")
    public final static String rankUrl = "https://sail-rank.service.example";

    @TestEnvironment("http://wup.test.example")
    public final static String tafApiUrl = "https://wup.service.example";

}
