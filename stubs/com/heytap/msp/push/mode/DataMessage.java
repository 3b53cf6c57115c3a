/*
 * Stand-in for com.heytap.msp.push.mode.DataMessage (OPPO's push SDK, which Maven Central does not
 * serve).
 */
package com.heytap.msp.push.mode;

/** A pass-through push message. */
public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
