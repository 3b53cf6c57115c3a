/*
 * Wraps the user's box task info so it can be posted as an event. The info can be replaced later
 * with the setter.
 */
package com.dallevex.nimo.event;

import com.duowan.NimoStreamer.BoxTaskUserInfo;

import java.io.Serializable;

/**
 * 宝箱信息
 */
public class BoxInfoEvent implements Serializable {

    private BoxTaskUserInfo boxTaskUserInfo;

    public BoxInfoEvent(BoxTaskUserInfo boxTaskUserInfo) {
        this.boxTaskUserInfo = boxTaskUserInfo;
    }

    public BoxTaskUserInfo getBoxTaskUserInfo() {
        return boxTaskUserInfo;
    }

    public void setBoxTaskUserInfo(BoxTaskUserInfo boxTaskUserInfo) {
        this.boxTaskUserInfo = boxTaskUserInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints the wrapped info through its own toString, or "null" when it
        // was not set.
        return "BoxInfoEvent{" +
                "boxTaskUserInfo=" + boxTaskUserInfo +
                '}';
    }
}
