/*
 * Wraps one FanIntimacyRsp passed to the constructor, and getIntimacyRsp returns that same
 * reference because there is no setter.
 */
package com.dallevex.nimo.event;

import com.duowan.Nimo.FanIntimacyRsp;

public class FanIntimacyInfoEvent {
    public FanIntimacyInfoEvent(FanIntimacyRsp intimacyRsp) {
        this.intimacyRsp = intimacyRsp;
    }

    public FanIntimacyRsp getIntimacyRsp() {
        return intimacyRsp;
    }

    private FanIntimacyRsp intimacyRsp;
}
