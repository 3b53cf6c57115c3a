/*
 * Wraps one wealth info response; the package-private field has only a getter, so code outside the
 * package reads it but cannot replace it.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.jce.RoyalWealthInfoRsp;

public class RoyalWealthInfoEvent {

    RoyalWealthInfoRsp wealthInfo;

    public RoyalWealthInfoEvent(RoyalWealthInfoRsp wealthInfo) {
        this.wealthInfo = wealthInfo;
    }

    public RoyalWealthInfoRsp getWealthInfo() {
        return wealthInfo;
    }
}
