/*
 * Holds the base URL for the rank server, with TestEnvironment naming a separate address for the
 * test environment.
 */
package com.dallevex.nimo.component.rank.repository;

import huya.com.network.host.HostUrl;
import huya.com.network.host.TestEnvironment;

public abstract class RankHostUrl extends HostUrl {
    @TestEnvironment("http://rank-test.example")
    public static final String rankUrl = "https://rank.example";
}
