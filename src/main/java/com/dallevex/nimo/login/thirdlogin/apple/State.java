/*
 * Holds request context values in protected fields for subclasses and same-package code; the only
 * constructor is protected and there are no accessors.
 */
package com.dallevex.nimo.login.thirdlogin.apple;

public class State {

    protected String appid;

    protected String lcid;

    /**
     * bizData and context are not set by the constructor, so they stay null unless a subclass or
     * same-package code assigns them.
     */
    protected String bizData;

    protected String terminal;

    protected int termType;

    protected String deviceid;

    protected String sdid;

    protected String context;

    protected String countryCode;

    protected State(String appid, String lcid, String terminal, int termType, String deviceid, String sdid, String countryCode) {
        this.appid = appid;
        this.lcid = lcid;
        this.terminal = terminal;
        this.termType = termType;
        this.deviceid = deviceid;
        this.sdid = sdid;
        this.countryCode = countryCode;
    }
}
