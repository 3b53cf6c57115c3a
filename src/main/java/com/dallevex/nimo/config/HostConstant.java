/*
 * Declares the app's service base URLs as static string constants. Each field holds the production
 * address, and its @TestEnvironment annotation carries the matching test-environment address. Each
 * field is a static final String set from a literal, so Java treats it as a compile-time constant
 * and inlines it wherever it is read directly. Most entries are bare hosts with no path.
 */
package com.dallevex.nimo.config;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

/**
 * Abstract, so it cannot be instantiated itself; its constants are read as static fields.
 */
public abstract class HostConstant extends HostUrl {

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////                       offline push come from here
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    @TestEnvironment("https://offlinepush.streamtest.example")
    public final static String offLinePushUrl                    = "https://offlinepush.stream.example";

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////                       APP CENTER : the address form with <NAME>Url only
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @TestEnvironment("http://wup.streamtest.example")
    public final static String  tafApiUrl = "https://wup.stream.example";

    //where app's update from
    @TestEnvironment("https://upgrade.streamtest.example")
    public final static String  appUpdateUrl = "https://upgrade.stream.example"; ;

    /**
     * General API host; the test and online values differ in scheme as well as domain.
     */
    @TestEnvironment("http://api.streamtest.example")
    public final static String serverApiUrl    = "https://api.stream.example";

    //follow
    @TestEnvironment("http://follow.streamtest.example")
    public final static String serverFollowUrl = "https://follow.stream.example";

    //video
    @TestEnvironment("https://video.streamtest.example")
    public final static String serverVideoUrl = "https://video.stream.example";

    //userinfo
    @TestEnvironment("http://userinfo.streamtest.example")
    public final static String serverUserInfoUrl = "https://userinfo.stream.example";

    //user
    @TestEnvironment("http://user.streamtest.example")
    public final static String serverUserUrl = "https://user.stream.example";

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////                       OTHERS HORSE
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @TestEnvironment("http://udbapi-test.stream.example")
    public final static String  udbApiUrl                 = "https://udbapi.stream.example";

    /**
     * Login host of the udb group; the udb test hosts add a -test suffix to the production domain
     * instead of using the separate test domain.
     */
    @TestEnvironment("http://udblgn-test.stream.example")
    public final static String  udbLoginUrl               = "https://udblgn.stream.example";

    /**
     * Registration host, following the same -test suffix scheme as the login host.
     */
    @TestEnvironment("http://udbreg-test.stream.example")
    public final static String  udbRegisterUrl            = "https://udbreg.stream.example";

    /**
     * Another udb host using the same -test suffix scheme.
     */
    @TestEnvironment("http://udbtaf-test.stream.example")
    public final static String  udbTafUrl                 = "https://udbtaf.stream.example";

    /**
     * Third-party login host of the udb group.
     */
    @TestEnvironment("http://udb3lgn-test.stream.example")
    public final static String  udbThirdLoginUrl          = "https://udb3lgn.stream.example";

    /**
     * Payment host; unlike the udb hosts, its test value moves to the separate test domain.
     */
    @TestEnvironment("http://pay.streamtest.example")
    public final static String  payPaymentUrl             = "https://pay.stream.example";

    @TestEnvironment("https://api-commission-test.stream.example/")
    public final static String  payCommissionUrl          = "https://api-commission.stream.example";

    /**
     * The vip subdomain keeps the same name in both environments.
     */
    @TestEnvironment("https://vip.streamtest.example")
    public final static String  subscribeApiUrl            = "https://vip.stream.example";

    /**
     * The field name starts with a capital letter, unlike its neighbours.
     */
    @TestEnvironment("http://guess.streamtest.example")
    public final static String  QuizAppUrl                 = "https://guess.stream.example";

    @TestEnvironment("http://other.streamtest.example")
    public final static String  whatsAppUrl                = "https://other.stream.example";

    @TestEnvironment("http://event.streamtest.example")
    public final static String  eventUrl                   = "https://event.stream.example";

    /**
     * Same online and test hosts as fanGroupRankUrl, yet a separate constant, so changing one does
     * not move the other.
     */
    @TestEnvironment("http://sail-rank.streamtest.example")
    public final static String  rankUrl                    = "https://sail-rank.stream.example";

    @TestEnvironment("https://guild.streamtest.example")
    public final static String  newClainUrl                 = "https://guild.stream.example";

    @TestEnvironment("https://sail-api-static.streamtest.example")
    public final static String  newSearchUrl                   = "https://sail-api-static.stream.example";

    /**
     * The test value prefixes test- to the subdomain on the test domain.
     */
    @TestEnvironment("https://test-sail-label.streamtest.example")
    public final static String  labelkUrl                   = "https://sail-label.stream.example";

    /**
     * The test value sits on a separate lb domain, not the stream test domain; abTestUewUserUrl
     * shares both values.
     */
    @TestEnvironment("http://test-sail-recommend.lb.example")
    public final static String  recommendUrl                = "https://sail-recommend.stream.example";

    /**
     * Distinct from newSearchUrl, which uses the sail-api-static host.
     */
    @TestEnvironment("https://sail-api.streamtest.example")
    public final static String  searchUrl                   = "https://sail-api.stream.example";

    /**
     * Duplicates rankUrl's values.
     */
    @TestEnvironment("http://sail-rank.streamtest.example")
    public final static String  fanGroupRankUrl                   = "https://sail-rank.stream.example";

    /**
     * Same values as recommendUrl.
     */
    @TestEnvironment("http://test-sail-recommend.lb.example")
    public final static String  abTestUewUserUrl                   = "https://sail-recommend.stream.example";

    /**
     * Unlike the bare hosts above, both values include a /geo path.
     */
    @TestEnvironment("https://webapi-test.stream.example/geo")
    public final static String  IPLocateUrl                   = "https://webapi.stream.example/geo";

}
