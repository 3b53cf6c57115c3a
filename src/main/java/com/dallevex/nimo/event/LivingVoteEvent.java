package com.dallevex.nimo.event;

/**
 * 直播间键盘监听,可能已经传出去了,用来隐藏bluti
 * hide bluti ui if keyboard output
 */

public class LivingVoteEvent extends EventCenter<String> {
    /**
     * Only the code is given, so data starts null.
     */
    public LivingVoteEvent(int code) {
        super(code);
    }

}
